/*
 * Fills a figure with the three-part demo plot, replacing its title and axis labels with styled
 * text, then fits the view to the data and clears the zoom history.
 */
package info.td.scalaplot

import figure.Figure
import utils.{FontProperties, RichString}
import java.awt.Color

class DemoPlotWithLabelsAndLegend extends Figure {
  private val plot = new DemoThreePlotParts {
    override def title() = new RichString("Title of the plot", new FontProperties(size = 16, style=1, color = Color.BLUE))
    override def xLabel() = new RichString("X value", new FontProperties(style=1))
    override def yLabel() = new RichString("Y value", new FontProperties(style=1))
  }

  addPlot(plot)
  plot.coverWholeFigure(this)
  plot.fitDataToScreen()
  plot.deleteZoomHistory()
}
