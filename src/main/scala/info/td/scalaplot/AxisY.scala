/*
 * Takes the screen range from the bottom edge to the top edge of the screen bounds.
 */
package info.td.scalaplot

trait AxisY extends Axis {
  override def screenRange = DataRange(screenBounds.bottom, screenBounds.top)
}
