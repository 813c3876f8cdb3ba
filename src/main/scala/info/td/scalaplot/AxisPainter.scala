/*
 * Declares what an axis painter for a plot supplies: painting the whole axis, painting single
 * ticks at given values, and tick settings.
 */
package info.td.scalaplot

import java.awt.Graphics2D
import utils._

trait AxisPainter {
  val plot: Plot
  def axis: Axis
  /**
   * Each call builds a fresh AxisPaintingProperties instance.
   */
  def paintingProperties = AxisPaintingProperties()
  def paint(g: Graphics2D)(implicit i18n: PlotI18n)
  def paintMinorTick(g: Graphics2D, value: Double)
  /**
   * Unlike minor ticks, major ticks also receive a label string.
   */
  def paintMajorTick(g: Graphics2D, value: Double, string: String)(implicit i18n: PlotI18n)
  def minorTicksSettings: TicksSettings
  def majorTicksSettings: TicksSettings
}
