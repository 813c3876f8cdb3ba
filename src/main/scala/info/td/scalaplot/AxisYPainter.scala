/*
 * Paints Y-axis ticks: plot.axisY maps each data value to a screen y, and a tick is drawn on both
 * the left and right edges of the plot's data bounds.
 */
package info.td.scalaplot

import java.awt.Graphics2D
import utils._

trait AxisYPainter extends AxisPainter {

  def axis = plot.axisY

  def majorTicksSettings = paintingProperties.majorTicksSettingsY

  def minorTicksSettings = paintingProperties.minorTicksSettingsY

  def paintMinorTick(g: Graphics2D, value: Double) {
    minorTicksSettings.paintLeftAndRight(g, plot.screenDataBounds.left, plot.screenDataBounds.right, axis.screenValue(value))
  }

  def paintMajorTick(g: Graphics2D, value: Double, string: String)(implicit i18n: PlotI18n) {
    val y = axis.screenValue(value)
    val left = plot.screenDataBounds.left
    majorTicksSettings.paintLeftAndRight(g, left, plot.screenDataBounds.right, y)
    // The label ends 3 pixels left of the edge and is vertically centered on the tick.
    new RichString(string, paintingProperties.fontProperties).drawCenterRightAligned(g, ScreenPoint(left - 3, y))
  }
}
