/*
 * Looks up localized strings by key. The bundle is lazy so that it loads on first use, after the
 * subclass has set bundleName.
 */
package info.td.scalaplot.utils

import java.util.{MissingResourceException, Locale, ResourceBundle}
import com.typesafe.scalalogging.slf4j.{LazyLogging => Logging}

abstract class I18n(val locale: Locale) extends Logging {
  private lazy val bundle = ResourceBundle.getBundle(bundleName, locale)
  def bundleName: String

  def message(key: String): String = {
    try {
      bundle.getString(key)
    } catch {
      // A missing key is logged and the key itself is returned instead of failing.
      case ex: MissingResourceException => {
        logger.warn(s"message($bundleName, $locale): Key $key not found.")
        key
      }
    }
  }
}
