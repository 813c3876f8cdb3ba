/*
 * Strategy for drawing a segment between two screen points, with its color.
 */
package info.td.scalaplot

import java.awt._

abstract class LineStyle {

  def drawLine(g: Graphics2D, point1: ScreenPoint, point2: ScreenPoint)
  def color: Color

}
