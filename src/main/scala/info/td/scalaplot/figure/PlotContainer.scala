/*
 * Pairs each added plot with a controller made by the caller's factory, then publishes PlotAdded.
 * Hit queries test a screen point against each plot's screenDataBounds.
 */
package info.td.scalaplot.figure

import info.td.scalaplot._

import scala.swing._

class PlotContainer extends Publisher {
  private var plotsInFigure = List[PlotInFigure]()

  def controllersForPlotsHitAt(point: ScreenPoint): Seq[PlotController] = {
    plotsInFigure.filter(_.isHit(point)).map(_.controller)
  }

  def controllersForPlotsNotHitAt(point: ScreenPoint): Seq[PlotController] = {
    plotsInFigure.filterNot(_.isHit(point)).map(_.controller)
  }

  def controllerForPlot(plot: Plot): Option[PlotController] = {
    plotsInFigure.toList.find(_.plot == plot).map(_.controller)
  }

  def controllers = plotsInFigure.map(_.controller)

  def plots: Seq[Plot] = plotsInFigure.map(_.plot)

  def addPlot(plot: Plot, createControllerFunc: Plot => PlotController) {
    val controller = createControllerFunc(plot)
    // Prepending lists the newest plot first; adding a plot twice keeps both pairs, and
    // controllerForPlot finds the newer one.
    plotsInFigure +:= PlotInFigure(plot, controller)
    publish(PlotAdded(plot))
  }

  case class PlotInFigure(plot: Plot, controller: PlotController) {
    def isHit(point: ScreenPoint) = {
      plot.screenDataBounds.isHit(point)
    }
  }
  
}
