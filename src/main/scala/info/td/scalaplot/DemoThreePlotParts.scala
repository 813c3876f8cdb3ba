/*
 * Builds a plot with three curves of 1000 points each, defined by closed-form functions of the
 * index. Each part gets its own line style, point style and title, and is registered with
 * addPlotPart in order.
 */
package info.td.scalaplot

import utils.{FontProperties, RichString}
import java.awt.Color
import math._

class DemoThreePlotParts extends Plot {
  val plotPart1 = new XYPlotPart(new XYPlotPartDataProvider {
    def numberOfPoints = 1000
    def xValue(index: Int) = index
    // y swings between -1000 and 1000 while x runs from 0 to 999.
    def yValue(index: Int) = 1000 * sin(index / 10.0)
  }, this) {
    override val linePlottingProperties = LinePlottingProperties(LineStyleSimple(width = 1f, color = Color.GRAY),
                                  new PointStyleRectangle(color = Color.BLACK))
    override val plotTitle = new RichString("simple sinus line")
  }
  addPlotPart(plotPart1)

  val plotPart2 = new XYPlotPart(new XYPlotPartDataProvider {
    def numberOfPoints = 1000
    // Uses half steps, so x spans 0 to 499.5 while the other parts span wider ranges.
    def xValue(index: Int) = index / 2.0
    def yValue(index: Int) = 200 * cos(index / 15.0) + 100 * sin(index / 10.0)
  }, this) {
    override val linePlottingProperties = LinePlottingProperties(LineStyleSimple(width = 2f, color = Color.BLUE),
                                PointStyleNone)
    override val plotTitle = new RichString("combined sinus", new FontProperties(size = 14, style = 1));
  }
  addPlotPart(plotPart2)

  val plotPart3 = new XYPlotPart(new XYPlotPartDataProvider {
    def numberOfPoints = 1000
    // Shifted so that x runs from -500 to 499; index 0 gives y = 1000.
    def xValue(index: Int) = index - 500
    def yValue(index: Int) = 1000 * cos(index / 20.0) + index
  }, this) {
    override val linePlottingProperties = LinePlottingProperties(LineStyleSimple(width = 1f, color = Color.RED),
      new PointStyleRectangle(color = Color.MAGENTA))
    override val plotTitle = new RichString("sinus + line", FontProperties(style = 2))
  }
  addPlotPart(plotPart3)
}
