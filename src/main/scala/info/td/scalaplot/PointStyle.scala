/*
 * Strategy for drawing a marker at a single screen point.
 */
package info.td.scalaplot

import java.awt._

abstract class PointStyle {
   def drawPoint(g: Graphics2D, point: ScreenPoint)
}
