/*
 * Builds one toolbar action for each button mode and keeps the selected action as the current
 * left-button mode. Triggering an action selects its mode. buttonMode reads that selection back
 * and falls back to zoom-in when no action is selected.
 */
package info.td.scalaplot.figure

import java.awt.Toolkit
import javax.swing.ImageIcon

import info.td.scalaplot.utils.{RichAction, UII18n}

class ButtonModeActions(uiI18n: UII18n) {
  // Action for left mouse button mode.
  private val dragAction: ButtonModeAction = new ButtonModeAction(uiI18n.message("drag"), "hand", ButtonDrags)
  private val zoomRectangleAction: ButtonModeAction = new ButtonModeAction(uiI18n.message("zoom.rectangle"), "magnifier-zoom-fit", ButtonZoomRectangle)
  private val zoomInAction: ButtonModeAction = new ButtonModeAction(uiI18n.message("zoom.in"), "magnifier-zoom-in", ButtonZoomsIn)
  private val zoomOutAction: ButtonModeAction = new ButtonModeAction(uiI18n.message("zoom.out"), "magnifier-zoom-out", ButtonZoomsOut)
  private val pickAction: ButtonModeAction = new ButtonModeAction(uiI18n.message("pick"), "eye", ButtonPicks)
  /**
   * The order of this list is the order in which the toolbar buttons are added.
   */
  val allActions = dragAction :: zoomRectangleAction :: zoomInAction :: zoomOutAction :: pickAction :: Nil
  /**
   * This mode is selected at construction, and buttonMode returns it when no action is selected.
   */
  private val defaultMode = ButtonZoomsIn

  private def select(mode: ButtonMode): Unit = {
    // Clears the selection on every other action, so exactly the action with the matching mode
    // stays selected.
    allActions.foreach(a => a.selected = (a.mode == mode))
  }

  def buttonMode: ButtonMode = {
    // Returns the mode of the first selected action.
    allActions.find(_.selected).map(_.mode).getOrElse(defaultMode)
  }

  // This call must stay below allActions, because that field is still null until its own line
  // runs.
  select(defaultMode)

  class ButtonModeAction(title: String, iconName: String, val mode: ButtonMode) extends RichAction(title) {
    override def apply(): Unit = {
      select(mode);
    }

    private def setIcon(name: String): Unit = {
      smallIcon = icon("16", name)
      largeIcon_=(icon("24", name))
    }

    private def filename(size: String, name: String) = {
      "/fast-scala-plots-icons/" + name + "-" + size + ".png"
    }

    /**
     * The leading slash makes the path start at the classpath root. For example, size "16" and
     * name "hand" give /fast-scala-plots-icons/hand-16.png.
     */
    private def icon(size: String, name: String) = new ImageIcon(Toolkit.getDefaultToolkit.createImage(classOf[ButtonModeActions].getResource(filename(size, name))))

    // Loads both the 16 and the 24 pixel variants of the icon.
    setIcon(iconName)
    toolTip = title
  }

}
