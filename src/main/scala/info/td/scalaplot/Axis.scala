/*
 * Converts positions along one dimension between screen and data coordinates, holding the screen
 * rectangle and the data range in holders that the axis listens to. Any screen rectangle change or
 * data range change makes the subclass recompute its cached constants, and only the data range
 * change also publishes AxisChanged. Zoom and drag both end in setDataRange, so they take the same
 * path.
 */
package info.td.scalaplot

import swing._

/**
 * y axis grows bottom to top
 */
trait Axis extends Publisher {
  def screenRange: DataRange

  private val screenBoundsHolder = new ScreenRectangleHolder(ScreenRectangle.zero)
  listenTo(screenBoundsHolder)

  def screenBounds = screenBoundsHolder

  val dataRangeHolder = new ValueHolder(DataRange(0.0, 1.0))
  listenTo(dataRangeHolder)

  reactions += {
    case ScreenRectangleChanged(_) => updateCachedConstants()
    case ValueChanged(what) if what eq dataRangeHolder => {
      updateCachedConstants()
      publish(AxisChanged(this))
    }
  }

  def dataRange = dataRangeHolder.get

  def setScreenBounds(newScreenBounds: ScreenRectangle) {
    screenBoundsHolder.set(newScreenBounds)
  }

  def setDataRange(newDataRange: DataRange) {
    dataRangeHolder.set(newDataRange)
  }

  def updateCachedConstants()

  def dataValue(screenValue: Double): Double
  def screenValue(dataValue: Double): Double

  /**
   * screenCenter is in screen coords, zoom is a relative factor
   */
  def zoom(screenCenter: Double, zoom: Double) {
    val dataCenter = dataValue(screenCenter)
    // Distances from the centre scale by 1 + zoom, e.g. range 0..10, centre 4, zoom 0.5 gives
    // -2..13, and negative zoom narrows it.
    val newMinimum = dataCenter - ((dataCenter - dataRange.minimum) * (1 + zoom))
    val newMaximum = dataCenter + ((dataRange.maximum - dataCenter) * (1 + zoom))
    setDataRange(DataRange(newMinimum, newMaximum))
  }

  def drag(oldDataRange: DataRange, oldData: Double, newData: Double) {
    val offset = newData - oldData
    // The offset is applied to the range captured at drag start, not the current one, so repeated
    // calls do not accumulate.
    setDataRange(oldDataRange - offset)
  }

  /**
   * create a copy of this axis with all properties
   * except the axis publishing
   */
  def axisCopy: Axis

  def linkDataRangeWith(other: Axis) {
    dataRangeHolder.bidirectionallyLinkWith(other.dataRangeHolder)
  }
}
