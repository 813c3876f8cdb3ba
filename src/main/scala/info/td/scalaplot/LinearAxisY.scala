/*
 * Builds a vertical linear axis whose copy takes bounds and range through the setters.
 */
package info.td.scalaplot

class LinearAxisY extends AxisY with LinearAxis {

  def axisCopy = {
    val copy = new LinearAxisY
    copy.setScreenBounds(screenBounds)
    copy.setDataRange(dataRange)
    copy
  }

}
