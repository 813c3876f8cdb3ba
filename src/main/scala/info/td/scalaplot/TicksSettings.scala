/*
 * Holds a tick style (minimal pixel spacing, length in pixels, color) and draws tick pairs with a
 * 1-pixel stroke after snapping coordinates with snappedToPixelCenter. paintLeftAndRight draws
 * horizontal ticks at the left and right edges, and paintBottomAndTop draws vertical ticks at the
 * bottom and top edges, each pointing into the data area.
 */
package info.td.scalaplot

import java.awt.{Color, BasicStroke, Graphics2D}
import utils.Graphics2DHelpers._
import java.awt.geom.Line2D

class TicksSettings(val minimalTicksDistance: Double, val tickLength: Double, val color: Color) {
  def paintLeftAndRight(g: Graphics2D, _left: Double, _right: Double, _y: Double): Unit = {
    val (left, right, y) = (_left.snappedToPixelCenter, _right.snappedToPixelCenter, _y.snappedToPixelCenter)
    g.setColor(color)
    g.setStroke(new BasicStroke(1f))
    g.draw(new Line2D.Double(left, y, left+tickLength -1, y))
    g.draw(new Line2D.Double(right-tickLength, y, right - 1, y))
  }

  def paintBottomAndTop(g: Graphics2D, _bottom: Double, _top: Double, _x: Double): Unit = {
    val (bottom, top, x) = (_bottom.snappedToPixelCenter, _top.snappedToPixelCenter, _x.snappedToPixelCenter)
    g.setColor(color)
    g.setStroke(new BasicStroke(1f))
    g.draw(new Line2D.Double(x, bottom-1, x, bottom - tickLength))
    g.draw(new Line2D.Double(x, top, x, top + tickLength-1))
  }
}
