package info.td.scalaplot.utils

import java.beans.{PropertyChangeEvent, PropertyChangeListener}
import javax.swing.Icon
import scala.swing._

/** A [[scala.swing.Action]] that is also the [[Publisher]] of its events.
  *
  * Each `PropertyChangeEvent` is published wrapped in an [[ActionEvent]]
  */
abstract class RichAction(title0: String) extends Action(title0) with Publisher {
  action =>

  // Every property change on the peer, including the selected and icon keys set below, is
  // republished to reactors as an ActionEvent.
  peer.addPropertyChangeListener(new PropertyChangeListener {
    def propertyChange(evt: PropertyChangeEvent): Unit = {
      publish(new ActionEvent(action, evt))
    }
  })

  /**
   * A missing key reads as null, so this gives false.
   */
  def selected = peer.getValue(javax.swing.Action.SELECTED_KEY) == true

  def selected_=(b: Boolean): Unit = peer.putValue(javax.swing.Action.SELECTED_KEY, b)

  def largeIcon_=(i: Icon) {
    peer.putValue(javax.swing.Action.LARGE_ICON_KEY, i)
  }
}
