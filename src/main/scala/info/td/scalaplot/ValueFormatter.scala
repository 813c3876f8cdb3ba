package info.td.scalaplot

import java.util.Locale

object ValueFormatter {

  /**
    * Formats tick label values according to their magnitude and a maximum number of digits.
    *
    * @param value The value to be formatted.
    * @param digits The absolute number of digits (not decimals!) displayed.
    * @param locale see `PlotI18n`
    * @return The formatted string.
    */
  def valueString(value: Double, digits: Int)(implicit locale: Locale): String = {
    // Zero is returned before the exponent is taken.
    if (value == 0.0) {
      "0"
    } else {
      val decadicExponent = MathUtils.decadicExponent(value)

      val format = if (decadicExponent < -1) {
        s"%.${digits - 1}E"
      } else if (decadicExponent < digits) {
        s"%.${digits - decadicExponent - 1}f"
      } else if (decadicExponent == digits) {
        s"%.0f"
      } else {
        s"%.${digits - 1}E"
      }
      format.formatLocal(locale, value)
    }
  }
}
