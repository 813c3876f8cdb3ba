package info.td.scalaplot

/**
 * Point that has coordinates expressed by doubles.
 */
trait DoublePoint {
  val x: Double
  val y: Double
  def hasNaN(): Boolean = {
    // Only NaN is reported; infinite coordinates pass as valid.
    return x.isNaN || y.isNaN
  }
}
