/*
 * Builds a horizontal linear axis whose copy takes bounds and range through the setters.
 */
package info.td.scalaplot

class LinearAxisX extends AxisX with LinearAxis {

  def axisCopy = {
    val copy = new LinearAxisX
    copy.setScreenBounds(screenBounds)
    copy.setDataRange(dataRange)
    copy
  }

}
