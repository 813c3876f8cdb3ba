/*
 * A Swing event that carries the PlotPart reported as changed.
 */
package info.td.scalaplot

import scala.swing.event.Event

case class PlotPartChanged(plotPart: PlotPart) extends Event
