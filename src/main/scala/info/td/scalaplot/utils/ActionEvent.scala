package info.td.scalaplot.utils

import java.beans.PropertyChangeEvent
import scala.swing.event.Event

/** Событие `PropertyChangeEvent` обёрнутое в RichAction
  *
  */
case class ActionEvent(sourceAction: RichAction, event: PropertyChangeEvent) extends Event
