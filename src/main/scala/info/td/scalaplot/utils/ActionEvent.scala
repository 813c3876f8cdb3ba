package info.td.scalaplot.utils

import java.beans.PropertyChangeEvent
import scala.swing.event.Event

/** A `PropertyChangeEvent` of a RichAction, wrapped as an event
  *
  */
case class ActionEvent(sourceAction: RichAction, event: PropertyChangeEvent) extends Event
