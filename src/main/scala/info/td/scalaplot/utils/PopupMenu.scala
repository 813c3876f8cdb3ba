/*
 * Wraps JPopupMenu as a scala-swing container and builds plain and checkbox menu items for it.
 */
package info.td.scalaplot.utils

import javax.swing.JPopupMenu
import swing.{Action, CheckMenuItem, MenuItem, SequentialContainer, Component}

class PopupMenu extends Component with SequentialContainer.Wrapper {
  override lazy val peer: JPopupMenu = new JPopupMenu() with SuperMixin
  def show(invoker: Component, x: Int, y: Int) {
    peer.show(invoker.peer, x, y)
  }
}

object PopupMenu {

  /**
   * The by-name action runs anew each time the item fires.
   */
  def newMenuItem(name: String, enabled: Boolean = true)(action: => Unit) : MenuItem = {
    val menuItem = new MenuItem(new Action(name) {
      def apply(): Unit = {
        action
      }
    })
    menuItem.enabled = enabled
    menuItem
  }

  def newCheckMenuItem(action : Action) : MenuItem = {
    // The empty label is replaced by the action's name once the action is set.
    val menuItem = new CheckMenuItem("")
    menuItem.action = action
    menuItem
  }

}
