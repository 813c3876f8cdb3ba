/*
 * Ties message lookup to the "FastScalaPlotsUI" resource bundle for the given locale.
 */
package info.td.scalaplot.utils

import java.util.Locale

class UII18n(locale: Locale) extends I18n(locale) {
  val bundleName = "FastScalaPlotsUI"
}
