package info.td.scalaplot

import java.awt.Graphics2D
import utils.PlotI18n
import utils.Graphics2DUtils

/** A tuning of [[info.td.scalaplot.LinePlotPart]] for [[info.td.scalaplot.SnakePlotPartDataProvider]].
  *
  * It should be used when a data set contains big number of equidistant (ie.
  * where distance on the X axis between subsequent data points is always equal).
  *
  * @param dataProvider methods of this trait are used in a couple of algorithms,
  *                     which have been designed assuming that they will not iterate
  *                     all points available, and that the provided points are equidistant on the X axis.
  */
class SnakePlotPart(override val dataProvider:SnakePlotPartDataProvider,
                    plot:Plot)
  extends LinePlotPart(dataProvider, plot)
{

  protected def iterateVisiblePoints = {
    dataProvider.iteratePointsWithIndices(
      dataProvider.indicesOfPointsJustAround(plot.axisX.dataRange))
  }

  override def paintPlotPart(g:Graphics2D) {
    Graphics2DUtils.withClipDo(g, plot.screenDataBounds) {
      // Data points per pixel. Example: 1000 data units over 500 pixels with step 0.1 gives
      // 1000/500/0.1 = 20.
      val dataPointsDensity =
        plot.axisX.dataRange.length / plot.axisX.screenRange.length /
        dataProvider.range.step

      // Above two points per pixel, one vertical line per pixel column replaces drawing every
      // point.
      if (dataPointsDensity > 2) {
        val verticalLines = new VerticalLinesComputer().computeCompressedVerticalLines(plot.axisX, plot.axisY, dataProvider)
        new VerticalLinesPlotter(g, linePlottingProperties).plot(verticalLines)
      } else {
        val linePlotter = new ContinuousLinePlotter(g, plot, linePlottingProperties)
        for (point <- iterateVisiblePoints) {
          linePlotter.addPoint(point)
        }
      }
    }
  }

  override def pick(where:ScreenPoint)(implicit plotI18n:PlotI18n) = {
    //todo does this algorithm works properly for disjoint lines?
    val yDataRange = plot.axisY.dataRange
    def pointsWithinDistance(distance:Int) = {
        // Data window spanning distance pixels on each side of where.x.
        val dataRangeWithinDistance = DataRange(plot.axisX.dataValue(where.x - distance), plot.axisX.dataValue(where.x + distance))
        dataProvider.iteratePointsWithIndices(
          dataProvider.indicesOfPointsJustAround(dataRangeWithinDistance))
          .filter(point => yDataRange contains point.y)
    }
    def horizontalDistance(point:DataPoint) = (plot.screenPoint(point).x - where.x).abs
    def verticalDistance(point:DataPoint) = (plot.screenPoint(point).y - where.y).abs
    // A def, so each use builds a fresh iterator, since an iterator can be consumed only once.
    def candidatePoints = {
      // Searches within 1 pixel first and widens to 10 only if that finds nothing.
      val closeCandidatePoints = pointsWithinDistance(1)
      if (closeCandidatePoints.isEmpty) {
        pointsWithinDistance(10)
      } else {
        closeCandidatePoints
      }
    }
    def closestDataPoint =  {
      // Points within one pixel horizontally are chosen by vertical distance; otherwise the
      // horizontally nearest point wins.
      val pointsOnTheSameVertical = candidatePoints.filter(point => horizontalDistance(point) <= 1)
      if (pointsOnTheSameVertical.isEmpty) {
        candidatePoints.minBy(horizontalDistance)
      } else {
        pointsOnTheSameVertical.minBy(verticalDistance)
      }
    }

    // None when no visible point lies within 10 pixels.
    if (candidatePoints.isEmpty) {
      None
    } else {
      Some(pickInfoFor(closestDataPoint))
    }
  }
}
