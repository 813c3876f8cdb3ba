package info.td.scalaplot.figure

import javax.swing.JToolBar

import scala.swing.Reactor

/** Base trait for scalaplot figure controller.
  *
  * A figure controller is responsible for all user-interaction with the [[Figure]] including:
  * - mouse and key events
  * - the effect of these events on the [[PlotController]]s controlled by the [[FigureController]]
  * - updating the [[Figure]]
  */
trait FigureController extends Reactor {
  /** Add actions to a toolbar that control the behaviour of the figure.
    */
  def populateToolbarWithFigureControlActions(toolBar: JToolBar): Unit

}
