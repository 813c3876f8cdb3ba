/*
 * Wraps one Plot as a PlotsContainerChanged value, compared by its plot.
 */
package info.td.scalaplot.figure

import info.td.scalaplot.Plot

case class PlotAdded(plot: Plot) extends PlotsContainerChanged
