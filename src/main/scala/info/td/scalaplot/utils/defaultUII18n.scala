/*
 * Shared UI message lookup, using the JVM default locale read when the object initializes.
 */
package info.td.scalaplot.utils

import java.util.Locale

object defaultUII18n extends UII18n(Locale.getDefault)
