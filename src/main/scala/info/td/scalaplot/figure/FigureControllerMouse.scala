/*
 * Handles left mouse presses on a figure by taking keyboard focus, then starting a zoom rectangle
 * in each plot controller hit at the press point; it adds no toolbar actions.
 */
package info.td.scalaplot.figure
import scala.swing.event.MousePressed

import javax.swing.JToolBar
import javax.swing.SwingUtilities

import info.td.scalaplot.utils.UII18n
import info.td.scalaplot.ScreenPoint

class FigureControllerMouse(protected val figure: Figure,
		protected val uiI18n: UII18n) extends CommonFigureControllerReactions {
	
	override def populateToolbarWithFigureControlActions(
			toolbar: JToolBar) {
	}
	
	reactions += {
		case e: MousePressed if SwingUtilities.isLeftMouseButton(e.peer) =>
			figure.requestFocusInWindow()
			val point = e.point
			controllersForPlotsHitAt(point).foreach(_.handleZoomRectangleStart(
					ScreenPoint(point)))
	}
}
