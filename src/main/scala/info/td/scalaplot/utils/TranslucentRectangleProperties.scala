/*
 * Paints a rectangle with its own fill and border colours and alphas: first the fill, then a
 * 1-pixel border on top, each snapped inside the rectangle.
 */
package info.td.scalaplot.utils

import info.td.scalaplot.ScreenRectangle
import java.awt.{BasicStroke, Color, Graphics2D}

case class TranslucentRectangleProperties(fillColor: Color, fillAlpha: Float, borderColor: Color = Color.BLACK, borderAlpha: Float = 0.5F) {
  def draw(g: Graphics2D, rectangle: ScreenRectangle) {
    g.setStroke(new BasicStroke(1F))
    Graphics2DUtils.setColorAndAlpha(g, fillColor, fillAlpha)
    g.fill(rectangle.snappedForFillInside)
    Graphics2DUtils.setColorAndAlpha(g, borderColor, borderAlpha)
    g.draw(rectangle.snappedForDrawInside)
  }
}
