/*
 * Takes the screen range from the left edge to the right edge of the screen bounds.
 */
package info.td.scalaplot

trait AxisX extends Axis {
  override def screenRange = DataRange(screenBounds.left, screenBounds.right)
}
