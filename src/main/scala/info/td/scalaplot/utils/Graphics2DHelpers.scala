package info.td.scalaplot.utils

/** extension functions for drawing on Scala Graphics2D
  *
  */
object Graphics2DHelpers {

  /**
   * For example, 3.7 becomes 3.4999 and -0.2 becomes -0.5001.
   */
  implicit class Graphics2DPixelHelper(val value: Double)  extends AnyVal {
    /** "snaps" value to nearest integer + 0.4999.
      *
      * this is needed for linear elements whose width is number of pixels, to eliminate blurring.
      */
    def snappedToPixelCenter: Double = value.floor + 0.4999
  }
}
