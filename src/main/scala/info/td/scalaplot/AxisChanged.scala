/*
 * A Swing event that carries the Axis reported as changed, so reactions can pattern-match on it.
 */
package info.td.scalaplot

import scala.swing.event.Event

case class AxisChanged(axis: Axis) extends Event
