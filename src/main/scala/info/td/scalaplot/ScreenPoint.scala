/*
 * Screen-space coordinate pair, convertible to a Java2D point and buildable from an AWT Point.
 */
package info.td.scalaplot

import java.awt.geom._
import java.awt._

case class ScreenPoint(x: Double, y: Double) extends DoublePoint {
  def toPoint2D = new Point2D.Double(x, y)

}

object ScreenPoint {
  def apply(point: Point): ScreenPoint = new ScreenPoint(point.x, point.y)
}
