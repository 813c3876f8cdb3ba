/*
 * Checks that messages come from the bundle or fall back to the key, and that a German locale puts
 * decimal commas in tick values and pick labels.
 */
package info.td.scalaplot

import java.util.Locale
import org.junit.Assert._
import org.junit.Test
import utils.{PlotI18n, defaultUII18n}

class I18nTest {
  @Test def messagesComeFromTheBundleOrAreTheRawKey() {
    assertEquals("Fit graph", defaultUII18n.message("fit.graph"))
    assertEquals("no.such.key", defaultUII18n.message("no.such.key"))
  }

  @Test def tickAndPickValuesAreFormattedForTheLocale() {
    implicit val german = new PlotI18n(Locale.GERMANY)
    assertEquals("1234,5", AxisPaintingProperties().valueString(1234.5, 5))
    val (_, plot) = FigureTesting.lineFigure()
    // Picks at the screen position of data point (50, 50) on the fitted line y = x.
    val pick = plot.parts.head.pick(plot.screenPoint(DataPoint(50, 50)))
    assertEquals("50,000", pick.get.string.string)
  }
}
