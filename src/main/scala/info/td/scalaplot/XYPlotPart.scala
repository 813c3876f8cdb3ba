package info.td.scalaplot

import utils._
import utils.Graphics2DUtils._
import java.awt.Graphics2D

/** Plots a line through all the points supplied by the data provider.
 *  Order is determined by the index, not by the x value. */
class XYPlotPart(override val dataProvider: XYPlotPartDataProvider, plot: Plot)
  extends LinePlotPart(dataProvider, plot) {

  override def paintPlotPart(g: Graphics2D) {
    withClipDo(g, plot.screenDataBounds) {
      val linePlotter = new ContinuousLinePlotter(g, plot, linePlottingProperties)
      dataProvider.iterateValues foreach { point =>
        linePlotter.addPoint(point)
      }
    } // end withClipDo
  }

  /** @inheritdoc
   *  All data points that have Y component within the Y axis range and X distance less than 10 pixels are
   *  considered. From those, all having X distance <= 1 pixel are preferred to others; among them the point with
   *  smallest Y distance from the supplied point is picked. Otherwise the point with smallest X distance is picked.
   */
  override def pick(where: ScreenPoint)(implicit plotI18n: PlotI18n): Option[PickInfo] = {
    def horizontalDistance(point: DataPoint): Double =
      (plot.screenPoint(point).x - where.x).abs

    def verticalDistance(point: DataPoint): Double =
      (plot.screenPoint(point).y - where.y).abs

    val yDataRange = plot.axisY.dataRange
    val pointsToExamine = dataProvider.iterateValues.filter(point => yDataRange.contains(point.y))
    // toList materializes the one-shot iterator, since the candidates are traversed again by
    // isEmpty, filter and minBy.
    val candidatePoints = pointsToExamine.filter(horizontalDistance(_) < 10 /* px */).toList
    if (candidatePoints.isEmpty) {
      None
    } else {
      // Example: candidates 0.5 px and 4 px away horizontally; the 0.5 px point wins even if the
      // other is vertically closer.
      val pointsOnTheSameVertical = candidatePoints.filter(horizontalDistance(_) <= 1 /* px */)
      val closestDataPoint =
        if (pointsOnTheSameVertical.isEmpty) // no points directly on the same vertical line, choose the one with lesser X distance
          // On equal distances minBy keeps the first, so the lowest index wins.
          candidatePoints.minBy(point => horizontalDistance(point))
        else // there are points on the same vertical, choose the one with lesser Y distance
          pointsOnTheSameVertical.minBy(point => verticalDistance(point))

      Some(pickInfoFor(closestDataPoint))
    }
  }
}
