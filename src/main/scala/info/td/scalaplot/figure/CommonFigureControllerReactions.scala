/*
 * Routes the figure's mouse wheel, click, move and key events to its plot controllers, mostly to
 * those whose plots lie under the pointer. Implementors supply figure and uiI18n, and the trait
 * body subscribes to figure's publishers during construction, so figure must already return a
 * usable value then. A right-button release builds a popup menu from the hit plots' items,
 * clipboard and save entries, and the figure's own items.
 */
package info.td.scalaplot.figure

import java.awt.Point
import javax.swing.SwingUtilities

import scala.swing.Orientation.Horizontal
import scala.swing.Separator
import scala.swing.event._

import info.td.scalaplot.PlotController
import info.td.scalaplot.ScreenPoint
import info.td.scalaplot.utils.CopyImageToClipBoard
import info.td.scalaplot.utils.FileDialogUtils
import info.td.scalaplot.utils.PopupMenu
import info.td.scalaplot.utils.UII18n

/** Event reactions of the [[FigureController]] that are common
  * to all [[FigureController]] implementations.
  *
  * The focus of the reactions implemented here are mouse wheel, keys and
  * mouse events not related to window manipulation.
  *
  */
private [figure] trait CommonFigureControllerReactions extends FigureController {

  protected def figure: Figure
  protected implicit def uiI18n: UII18n

  private def plotsContainer: PlotContainer = figure.plotsContainer

  def controllersForPlotsHitAt(point: Point): Seq[PlotController] =
    plotsContainer.controllersForPlotsHitAt(ScreenPoint(point))

  def pickAt(point: Point): Unit = {
    // Plots not under the pointer lose their crosshair first, so only plots under the pointer show
    // one.
    plotsContainer.controllersForPlotsNotHitAt(ScreenPoint(point)).foreach(_.setCrossHairPosition(None))
    controllersForPlotsHitAt(point) foreach (_.setCrossHairPosition(Some(ScreenPoint(point))))
  }

  def dragAt(point: Point): Unit =
    controllersForPlotsHitAt(point).foreach(_.handleDragStart(ScreenPoint(point)))

  def callMouseWheelMovedHandler(controller: PlotController, point: Point, event: InputEvent, rotation: Int): Unit = {
    // Shift and Control state is read from the underlying AWT event and passed on unchanged.
    controller.handleMouseWheelMoved(ScreenPoint(point), rotation, event.peer.isShiftDown, event.peer.isControlDown)
  }

  listenTo(figure.mouse.wheel)
  listenTo(figure.mouse.clicks)
  listenTo(figure.mouse.moves)
  listenTo(figure.keys)

  reactions += {
    case wheelEvent: MouseWheelMoved =>
      controllersForPlotsHitAt(wheelEvent.point).foreach(controller => callMouseWheelMovedHandler(controller, wheelEvent.point, wheelEvent, wheelEvent.rotation))
    // A right press cancels the current action, but only in plots under the pointer.
    case pressed @ MousePressed(_, point, _, _, _) if SwingUtilities.isRightMouseButton(pressed.peer) =>
      controllersForPlotsHitAt(point).foreach(_.handleCancelAction())
    case pressed @ MousePressed(_, point, _, _, _) if SwingUtilities.isMiddleMouseButton(pressed.peer) =>
      dragAt(point)
    case MouseMoved(_, point, _) =>
      pickAt(point)
    case MouseExited(_, _, _) =>
      plotsContainer.controllers.foreach{ _.setCrossHairPosition(None)}
    // Drags go to every controller, unlike the press in dragAt, which reaches only hit plots.
    case MouseDragged(_, point, _) =>
      plotsContainer.controllers.foreach{ _.handleMouseDragged(ScreenPoint(point))}

    // show popup menu
    case released @ MouseReleased(_, point, _, _, _) if SwingUtilities.isRightMouseButton(released.peer) =>
      val component = figure.peer
      // Items from several overlapping plots are concatenated in hit order.
      val plotMenuItems = controllersForPlotsHitAt(point).toList.flatMap(_.menuItems)
      val menuItems = plotMenuItems ::: new Separator(Horizontal) ::
        PopupMenu.newMenuItem(uiI18n.message("copy.to.clipboard")) {
          new CopyImageToClipBoard().copyComponentToClipBoard(component)
        } ::
        PopupMenu.newMenuItem(uiI18n.message("save.image.to.file")) {
          // The image is taken before the file dialog opens; the by-name argument returns this snapshot.
          val image = new CopyImageToClipBoard().getImageFromComponent(component)
          FileDialogUtils.saveImageToFile(component, image)
        } ::
        figure.popupMenuItems

      new PopupMenu {
        contents ++= menuItems
      }.show(figure, point.x, point.y)

    // Reached only for non-right releases, because the right-button case above matches first.
    case MouseReleased(_, point, _, _, _)  =>
      plotsContainer.controllers.foreach(_.handleFinishAction())
    // Any key release cancels actions on all controllers.
    case KeyReleased(_, _, _, _) =>
      plotsContainer.controllers.foreach(_.handleCancelAction())

  }

}
