/*
 * Paints X-axis ticks: plot.axisX maps each data value to a screen x, and a tick is drawn on both
 * the bottom and top edges of the plot's data bounds.
 */
package info.td.scalaplot

import java.awt.Graphics2D
import utils._

trait AxisXPainter extends AxisPainter {

  def axis = plot.axisX

  def majorTicksSettings = paintingProperties.majorTicksSettingsX

  def minorTicksSettings = paintingProperties.minorTicksSettingsX


  def paintMinorTick(g: Graphics2D, value: Double) {
    minorTicksSettings.paintBottomAndTop(g, plot.screenDataBounds.bottom, plot.screenDataBounds.top, axis.screenValue(value))
  }

  def paintMajorTick(g: Graphics2D, value: Double, string: String)(implicit i18n: PlotI18n) {
    val bottom: Double = plot.screenDataBounds.bottom
    val x = axis.screenValue(value)
    majorTicksSettings.paintBottomAndTop(g, bottom, plot.screenDataBounds.top, x)
    // The label hangs below the bottom edge, centered on the tick.
    new RichString(string, paintingProperties.fontProperties).drawTopCenterAligned(g, ScreenPoint(x, bottom))
  }

}
