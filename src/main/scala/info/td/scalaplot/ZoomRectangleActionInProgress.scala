/*
 * Zoom gesture state; its rectangle spans origin to corner, clipped to the data area.
 */
package info.td.scalaplot

case class ZoomRectangleActionInProgress(plot: Plot, origin: ScreenPoint, corner: ScreenPoint) extends ActionInProgress
{
  def zoomRectangle : ComputedScreenRectangle2 =
    ScreenRectangle.absolute(origin, corner).intersection(plot.screenDataBounds)
}
