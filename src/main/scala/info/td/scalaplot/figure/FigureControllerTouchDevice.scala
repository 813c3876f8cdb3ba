/*
 * Makes a left mouse press do whatever the toolbar's selected button mode says, so one button
 * covers dragging, rectangle zoom, zoom in, zoom out and picking. The mode is read again at every
 * press from the same actions that back the toolbar toggle buttons.
 */
package info.td.scalaplot.figure

import javax.swing.{JToggleButton, SwingUtilities, JToolBar}

import scala.swing.event.MousePressed

import info.td.scalaplot._
import info.td.scalaplot.utils.UII18n

class FigureControllerTouchDevice(val figure: Figure, val uiI18n: UII18n) extends CommonFigureControllerReactions {

  reactions += {
    // Presses of other buttons do not match this case. Focus is requested before the mode is acted
    // on.
    case e @ MousePressed(_, p, _, _, _) if SwingUtilities.isLeftMouseButton(e.peer) => {
      figure.requestFocusInWindow
      buttonModeActions.buttonMode match {
        case ButtonDrags =>
          dragAt(p)
        case ButtonZoomRectangle =>
          controllersForPlotsHitAt(p).foreach { cp =>
            cp.handleZoomRectangleStart(ScreenPoint(p))
          }
        case ButtonZoomsIn =>
          // Zoom in is passed to the wheel handler as -1 and zoom out as +1, once for each plot
          // hit at the point.
          controllersForPlotsHitAt(p).foreach { cp => callMouseWheelMovedHandler(cp, p, e, -1)}
        case ButtonZoomsOut =>
          controllersForPlotsHitAt(p).foreach { cp => callMouseWheelMovedHandler(cp, p, e, +1)}
        case ButtonPicks =>
          pickAt(p)
      }
    }
  }

  /**
   * This is lazy, so the actions are built on first use, whether by the toolbar or by a press.
   */
  private lazy val buttonModeActions = new ButtonModeActions(uiI18n)

  override def populateToolbarWithFigureControlActions(toolbar: JToolBar): Unit = {
    for (a <- buttonModeActions.allActions) {
      val b = new JToggleButton(a.peer)
      // Shows only the icon. The title is still available as the tool tip.
      b.setHideActionText(true)
      toolbar.add(b)
    }
  }

}
