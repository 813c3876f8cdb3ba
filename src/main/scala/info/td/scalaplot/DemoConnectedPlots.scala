/*
 * Stacks three demo plots in vertical slices and links them: all three X ranges are chained, plots
 * two and three share Y, and plots one and three share a cross-hair.
 */
package info.td.scalaplot

import figure.Figure

class DemoConnectedPlots extends Figure {

  /**
   * Must stay above plots, since addPlot reads it while the figure is being constructed.
   */
  val numberOfPlots = 3

  private def addPlot(index: Int): Plot = {
    val plot = new DemoThreePlotParts()
    addPlot(plot)
    plot.screenPlotBoundsHolder.set(screenBounds.verticalSplit(index, numberOfPlots))

    plot.fitDataToScreen()
    plot.deleteZoomHistory()
    plot
  }

  val plots = for (index<-0 until numberOfPlots) yield addPlot(index)

  val controllers = plots.map(p=>plotsContainer.controllerForPlot(p).get)

  plots(0).axisX.linkDataRangeWith(plots(1).axisX)
  plots(1).axisX.linkDataRangeWith(plots(2).axisX)
  plots(1).axisY.linkDataRangeWith(plots(2).axisY)

  // connect cross-hair to first and third graph
  controllers(0).linkCrossHairWith(controllers(2))

  val graph1Visible = new BooleanHolder(true)
  val graph2Visible = new BooleanHolder(true)
  val graph3Visible = new BooleanHolder(true)

}
