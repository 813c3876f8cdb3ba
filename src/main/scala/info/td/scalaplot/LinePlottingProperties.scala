package info.td.scalaplot

import java.awt._

/**
 * @param lineStyle style for connecting subsequent points of line drawn
 * @param pointStyle style for plotting points
 */
case class LinePlottingProperties(
                        val lineStyle: LineStyle = LineStyleSimple(1.0f, Color.GRAY),
                        val pointStyle: PointStyle = PointStyleRectangle(Color.BLACK))
