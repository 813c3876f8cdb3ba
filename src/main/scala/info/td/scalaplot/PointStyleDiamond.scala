/*
 * Draws a small diamond outline around a screen point with the given color and stroke width.
 */
package info.td.scalaplot

import java.awt.geom._
import java.awt._

case class PointStyleDiamond(color: Color, width: Int) extends PointStyle {
  private val stroke = new BasicStroke(width)
  // Closed outline of the diamond, as offsets from the point
  private val xShape = Array(0, -2, 0, 2, 0)
  private val yShape = Array(-2, 0, 2, 0, -2)
  def drawPoint(g: Graphics2D, point: ScreenPoint) = {
    g.setColor(color)
    g.setStroke(stroke)
    (xShape.map(_ + point.x) zip yShape.map(_ + point.y)).sliding(2).foreach { xy =>
      g.draw(new Line2D.Double(xy(0)._1, xy(0)._2, xy(1)._1, xy(1)._2))
    }
  }
}
