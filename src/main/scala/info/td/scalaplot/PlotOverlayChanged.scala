/*
 * A Swing event that carries a Plot, kept separate from PlotChanged so reactions can tell overlay
 * changes apart.
 */
package info.td.scalaplot

import scala.swing.event.Event

case class PlotOverlayChanged(plot: Plot) extends Event
