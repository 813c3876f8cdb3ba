package info.td.scalaplot

import java.awt._

/**
 * Plot connect consecutive points with lines and/or draws them in position, depending on plotting properties
 */
class ContinuousLinePlotter(g: Graphics2D,
                            coordinatesTransformer: DataToScreenTransformer,
                            linePlottingProperties: LinePlottingProperties) {

  /**
   * True at the start and after each NaN point, so the initial lastPoint is never drawn.
   */
  private var isFirstPoint = true
  private var lastPoint = ScreenPoint(0.0, 0.0)

  /**
   * Adds consecutive data set point (transforms coordinates), and draws line/point, if necessary
   */
  def addPoint(point: DataPoint) = {
    // A NaN coordinate breaks the line, so the next valid point starts a new segment.
    if (point.hasNaN()) {
      isFirstPoint = true
    }
    else {
      val screenPoint = coordinatesTransformer.screenPoint(point)
      addScreenPoint(screenPoint)
    }
  }

  /**
   * Adds consecutive screen point and draws line/point, if necessary
   */
  def addScreenPoint(point: ScreenPoint) = {
    if (!isFirstPoint) {
      linePlottingProperties.lineStyle.drawLine(g, lastPoint, point)
    }
    // Drawn after the line so the marker sits on top of it.
    linePlottingProperties.pointStyle.drawPoint(g, point)
    lastPoint = point
    isFirstPoint = false
  }

}
