/*
 * A shared data range with NaN bounds, so isValidDataRange reports it invalid.
 */
package info.td.scalaplot

object InvalidDataRange extends DataRange(Double.NaN,Double.NaN)
