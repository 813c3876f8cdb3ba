/*
 * Compresses equidistant points into vertical screen lines, normally one per pixel column, so
 * dense data is drawn as one span per pixel. It walks pixel columns and point indices upward
 * together, with one state that is either the line being built or a waiting marker.
 */
package info.td.scalaplot

import utils.Graphics2DHelpers._
import scala.collection.mutable.Buffer

private[scalaplot] class VerticalLinesComputer {

  def computeCompressedVerticalLines(axisX:AxisX, axisY:AxisY, dataProvider:SnakePlotPartDataProvider):Seq[VerticalLine] = {
    if (dataProvider.numberOfPoints == 0) {
      Nil
    } else {
      // Columns are whole pixels; filling stops before the last one.
      val screenRange = axisX.screenRange.minimum.round to axisX.screenRange.maximum.round
      var currentPixel = screenRange.start
      var currentPixelDataStart = axisX.dataValue(currentPixel)
      var currentPixelDataEnd = axisX.dataValue(currentPixel +1)
      // Begins at the first point not left of the first column: with range start 0, step 1 and
      // data start 2.5, the candidate 2 lies left, so index 3 is used.
      var currentPointIndex = {
        val candidate = dataProvider.indexOfPointAtOrLeftOf(currentPixelDataStart)
        if (dataProvider.xValue(candidate) >= currentPixelDataStart) {
          candidate
        } else {
          candidate +1
        }
      }
      val result = Buffer[VerticalLine]()
      // Starts disjoint so the first line connects to nothing.
      var verticalLineInProgress:VerticalLineInProgress = WaitingForDisjointVerticalLine
      def maybeAddCurrentVerticalLineToResult() {
        verticalLineInProgress match {
          case verticalLine:VerticalLine =>
            result += verticalLine
          case _ =>
        }
      }

      val rangeLength = dataProvider.range.length
      while (currentPointIndex < rangeLength) {
        val currentPointX = dataProvider.xValue(currentPointIndex)
        // Points left of the next column's start belong to this column; otherwise the column
        // closes and the same point is retested against the next column.
        if (currentPointX < currentPixelDataEnd) {

          val yValue = dataProvider.yValue(currentPointIndex)
          // A NaN y closes the current line and makes the next one start unconnected, leaving a
          // gap.
          if (yValue.isNaN) {
            maybeAddCurrentVerticalLineToResult()
            verticalLineInProgress = WaitingForDisjointVerticalLine
          } else {
            verticalLineInProgress match {
              case verticalLine:VerticalLine =>
                verticalLine.extendWithPoint(axisY.screenValue(yValue))
              case WaitingForVerticalLineToConnect =>
                verticalLineInProgress = new VerticalLine(currentPixel.snappedToPixelCenter, axisY.screenValue(yValue), true)
              case WaitingForDisjointVerticalLine =>
                verticalLineInProgress = new VerticalLine(currentPixel.snappedToPixelCenter, axisY.screenValue(yValue), false)
            }
          }

          currentPointIndex += 1

        } else {

          // Empty columns keep the waiting state, so a line after them still connects to the last
          // one drawn.
          verticalLineInProgress match {
            case verticalLine:VerticalLine =>
              result += verticalLine
              verticalLineInProgress = WaitingForVerticalLineToConnect
            case _ =>
          }
          currentPixel += 1
          currentPixelDataStart = currentPixelDataEnd
          // Points right of the screen's edge are not drawn.
          if (currentPixel >= screenRange.end) {
            return result.toSeq
          }
          currentPixelDataEnd = axisX.dataValue(currentPixel +1)

        }
      }

      // Running out of points leaves the last line unsaved, so it is added here.
      maybeAddCurrentVerticalLineToResult()
      result.toSeq
    }
  }

}
