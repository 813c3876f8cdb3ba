/*
 * Marker style that draws nothing, leaving only connecting lines visible.
 */
package info.td.scalaplot

import java.awt._

object PointStyleNone extends PointStyle {
  def drawPoint(g: Graphics2D, point: ScreenPoint) = {}
}
