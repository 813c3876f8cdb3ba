/*
 * A Swing event that wraps a ScreenRectangle; case-class equality defers to the rectangle's own
 * equals.
 */
package info.td.scalaplot

case class ScreenRectangleChanged(rectangle: ScreenRectangle) extends scala.swing.event.Event
