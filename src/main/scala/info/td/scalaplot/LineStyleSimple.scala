/*
 * Draws a straight segment between two screen points in one color with a fixed-width butt-capped,
 * miter-joined stroke.
 */
package info.td.scalaplot

import java.awt.geom._
import java.awt._

case class LineStyleSimple(width: Float, color: Color) extends LineStyle {

  val stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER)

  def drawLine(g: Graphics2D, point1: ScreenPoint, point2: ScreenPoint) = {
     // The color and stroke stay set on the caller's Graphics2D afterwards.
     g.setColor(color)
     g.setStroke(stroke)
     g.draw(new Line2D.Double(point1.toPoint2D, point2.toPoint2D))
  }

}
