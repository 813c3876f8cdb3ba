/*
 * A Swing event that carries the changed Plot as its only field.
 */
package info.td.scalaplot

import scala.swing.event.Event

case class PlotChanged(plot: Plot) extends Event
