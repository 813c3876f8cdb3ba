/*
 * Holds the tick settings for both axes and one font setup, and formats tick label values using
 * the locale from the implicit PlotI18n.
 */
package info.td.scalaplot

import utils._

case class AxisPaintingProperties() {
  val minorTicksSettingsX: TicksSettings = MinorTicksSettingsX
  val majorTicksSettingsX: TicksSettings = MajorTicksSettingsX

  val minorTicksSettingsY: TicksSettings = MinorTicksSettingsY
  val majorTicksSettingsY: TicksSettings = MajorTicksSettingsY

  val fontProperties = FontProperties()
  def valueString(value: Double, digits: Int)(implicit i18n: PlotI18n): String = {
    ValueFormatter.valueString(value, digits)(i18n.locale)
  }
}
