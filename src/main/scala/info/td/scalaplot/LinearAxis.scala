/*
 * Maps linearly as data = K * screen - Q, with K and Q recomputed by the axis reactions.
 */
package info.td.scalaplot

trait LinearAxis extends Axis {

  /**
   * cached constants for {data, screen}Value()
   */
  var cachedK = 1.0
  var cachedQ = 0.0
  override def updateCachedConstants() {
    // Zero-length ranges would divide by zero, so identity is used.
    if ((screenRange.length != 0.0) && (dataRange.length != 0.0)) {
      cachedK = dataRange.length / screenRange.length
      // Screen 100..300 and data 0..10 give K 0.05 and Q 5, so screen 100 maps to 0.
      cachedQ = cachedK * screenRange.minimum - dataRange.minimum
    } else {
      cachedK = 1.0
      cachedQ = 0.0
    }
  }

  override def dataValue(screenValue: Double) = cachedK * screenValue - cachedQ

  override def screenValue(dataValue: Double) = (dataValue + cachedQ) / cachedK

}
