/*
 * Shared plot message lookup, using the JVM default locale read when the object initializes.
 */
package info.td.scalaplot.utils

import java.util.Locale

object defaultPlotI18n extends PlotI18n(Locale.getDefault)
