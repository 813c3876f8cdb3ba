/*
 * Wraps any given XY data provider in a single-part plot drawn with an orange line and blue
 * points.
 */
package info.td.scalaplot

import java.awt.Color

class DemoXYPlot(provider: XYPlotPartDataProvider) extends Plot {

  val sampleXYPlotPart = new XYPlotPart(provider, this) {
    override val linePlottingProperties = LinePlottingProperties(LineStyleSimple(width = 1f, color = Color.ORANGE),
      new PointStyleRectangle(color = Color.BLUE))
  }

  addPlotPart(sampleXYPlotPart)
}
