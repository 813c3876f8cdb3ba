/*
 * JUnit test that the touch-screen demo's five toolbar toggle buttons, looked up by tooltip,
 * choose what a left press does. Each mode is checked by its effect on the first plot's x axis or
 * image. Zoom modes change the axis width. Drag keeps a grabbed value under the pointer. A
 * rectangle drag sets the range, and Pick draws a gray mark.
 */
package info.td.scalaplot

import java.awt.event.InputEvent
import java.awt.event.MouseEvent._
import javax.swing.{JToggleButton, JToolBar}
import org.junit.Assert._
import org.junit.Test
import FigureTesting._

class TouchControllerTest {
  @Test def toolbarButtonsChooseWhatALeftPressDoes() {
    val figure = new DemoPlotForTouchScreen
    val plot = figure.plotsContainer.plots.head
    val toolbar = new JToolBar
    figure.populateToolbarWithFigureControlActions(toolbar)
    val buttons = find[JToggleButton](toolbar).map(button => button.getToolTipText -> button).toMap
    assertEquals(Set("Drag", "Zoom rectangle", "Zoom in", "Zoom out", "Pick"), buttons.keySet)
    paint(figure)
    def width = plot.axisX.dataRange.length
    def press(button: String, x: Int, y: Int) {
      // An empty name keeps the current mode, and the click runs on the event thread.
      if (button != "") onEventThread(buttons(button).doClick(0))
      mouse(figure, MOUSE_PRESSED, x, y)
    }

    val fitted = width
    press("", 200, 150)
    // With no button clicked, a press zooms in to 0.8 of the width.
    assertEquals(fitted * 0.8, width, 1e-6)
    press("Zoom out", 200, 150)
    assertEquals(fitted * 0.8 * 1.2, width, 1e-6)
    // Zoom out multiplies by 1.2, giving 0.96 of the fitted width, and only its button stays
    // selected.
    assertEquals(List(false, false, false, true, false), List("Drag", "Zoom rectangle", "Zoom in", "Zoom out", "Pick").map(buttons(_).isSelected))

    val grabbed = plot.axisX.dataValue(200)
    press("Drag", 200, 150)
    mouse(figure, MOUSE_DRAGGED, 240, 150, modifiers = InputEvent.BUTTON1_DOWN_MASK)
    mouse(figure, MOUSE_RELEASED, 240, 150)
    // A 40-pixel drag moves the value grabbed at x = 200 to x = 240.
    assertEquals(grabbed, plot.axisX.dataValue(240), 1e-6)

    // Pixels 100 to 200 are converted before the zoom changes the scale.
    val expected = DataRange(plot.axisX.dataValue(100), plot.axisX.dataValue(200))
    press("Zoom rectangle", 100, 100)
    mouse(figure, MOUSE_DRAGGED, 200, 200, modifiers = InputEvent.BUTTON1_DOWN_MASK)
    mouse(figure, MOUSE_RELEASED, 200, 200)
    assertEquals(expected, plot.axisX.dataRange)

    press("Pick", 150, 100)
    val image = paint(figure)
    // Exactly one pixel in this small region above the press point is gray.
    assertEquals(1, countPixels(image, 149, 60, 152, 61)(isGray))
  }
}
