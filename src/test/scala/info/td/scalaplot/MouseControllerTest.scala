/*
 * Sends synthetic AWT mouse, wheel and key events to a fitted line figure and checks wheel zoom,
 * rectangle zoom, middle-button dragging, cross hair and pick drawing, and dropping an action that
 * is under way. JUnit makes a new instance for each test, so each test gets a fresh figure and
 * plot.
 */
package info.td.scalaplot

import java.awt.event.{InputEvent, MouseEvent}
import java.awt.event.MouseEvent._
import org.junit.Assert._
import org.junit.Test
import FigureTesting._

class MouseControllerTest {
  private val (figure, plot) = lineFigure()

  private def ranges = (plot.axisX.dataRange, plot.axisY.dataRange)

  /**
   * The data coordinates under a screen pixel, read through both axes.
   */
  private def dataAt(x: Int, y: Int) = (plot.axisX.dataValue(x), plot.axisY.dataValue(y))

  private def assertClose(expected: (Double, Double), actual: (Double, Double)) {
    assertEquals(expected._1, actual._1, 1e-9)
    assertEquals(expected._2, actual._2, 1e-9)
  }

  @Test def wheelZoomsAboutThePointerShiftOnlyXControlOnlyY() {
    val (x, y) = ranges
    val pointed = dataAt(200, 150)
    // Rotation -1 without modifiers shrinks both ranges to 0.8 of their length and keeps the data
    // under the pointer in place.
    wheel(figure, 200, 150, -1)
    assertClose((x.length * 0.8, y.length * 0.8), (plot.axisX.dataRange.length, plot.axisY.dataRange.length))
    assertClose(pointed, dataAt(200, 150))
    val (x1, y1) = ranges
    // With Shift, +1 grows only x, to 1.2 times its length.
    wheel(figure, 200, 150, 1, InputEvent.SHIFT_DOWN_MASK)
    assertEquals(x1.length * 1.2, plot.axisX.dataRange.length, 1e-9)
    assertEquals(y1, plot.axisY.dataRange)
    // Control then grows only y, so x keeps the length it got with Shift.
    wheel(figure, 200, 150, 1, InputEvent.CTRL_DOWN_MASK)
    assertEquals(x1.length * 1.2, plot.axisX.dataRange.length, 1e-9)
    assertEquals(y1.length * 1.2, plot.axisY.dataRange.length, 1e-9)
  }

  @Test def zoomRectangleIsDrawnWhileDraggingAndZoomsOnRelease() {
    // A left-button drag from (120, 60) to (220, 160) draws the zoom rectangle, which tints its
    // inside pixel at (170, 110) blue.
    mouse(figure, MOUSE_PRESSED, 120, 60)
    mouse(figure, MOUSE_DRAGGED, 220, 160, modifiers = InputEvent.BUTTON1_DOWN_MASK)
    val inside = pixel(paint(figure), 170, 110)
    assertTrue(inside.getBlue > inside.getRed && inside.getRed > 200)
    // Screen y grows downward, so the lower corner at 160 gives the smaller y value.
    val expected = (DataRange(plot.axisX.dataValue(120), plot.axisX.dataValue(220)),
      DataRange(plot.axisY.dataValue(160), plot.axisY.dataValue(60)))
    mouse(figure, MOUSE_RELEASED, 220, 160)
    assertEquals(expected, ranges)
    // After the release the rectangle is gone and the pixel is back to the white background.
    assertEquals(java.awt.Color.WHITE, pixel(paint(figure), 170, 110))
  }

  @Test def zoomRectangleOfFivePixelsOrLessIsAClick() {
    val before = ranges
    // The drag is only 5 pixels wide, though 50 tall, and the ranges stay as they were.
    mouse(figure, MOUSE_PRESSED, 100, 100)
    mouse(figure, MOUSE_DRAGGED, 105, 150, modifiers = InputEvent.BUTTON1_DOWN_MASK)
    mouse(figure, MOUSE_RELEASED, 105, 150)
    assertEquals(before, ranges)
  }

  @Test def middleDragKeepsTheGrabbedPointUnderThePointer() {
    val grabbed = dataAt(200, 150)
    // After two middle-button drags, the point grabbed at (200, 150) sits under (250, 180). This
    // shows that each drag step works from the offset since the press, not from the previous step.
    mouse(figure, MOUSE_PRESSED, 200, 150, MouseEvent.BUTTON2)
    mouse(figure, MOUSE_DRAGGED, 230, 170, MouseEvent.BUTTON2, InputEvent.BUTTON2_DOWN_MASK)
    mouse(figure, MOUSE_DRAGGED, 250, 180, MouseEvent.BUTTON2, InputEvent.BUTTON2_DOWN_MASK)
    assertClose(grabbed, dataAt(250, 180))
    mouse(figure, MOUSE_RELEASED, 250, 180, MouseEvent.BUTTON2)
  }

  @Test def crossHairAndPickFollowThePointerAndClearOnExit() {
    mouse(figure, MOUSE_MOVED, 230, 150)
    val image = paint(figure)
    // the data value under the pointer maps back a hair left of 230
    assertEquals(1, countPixels(image, 229, 60, 231, 61)(isGray))
    // the nearest point (50, 50) gets a red diamond and a label on the line's orange, translucent
    val nearest = plot.screenPoint(DataPoint(50, 50))
    assertTrue(countPixels(image, nearest.x.toInt - 3, nearest.y.toInt - 3, nearest.x.toInt + 4, nearest.y.toInt + 4)(_ == java.awt.Color.RED) > 0)
    assertTrue(countPixels(image, nearest.x.toInt + 5, nearest.y.toInt - 10, nearest.x.toInt + 60, nearest.y.toInt + 10)(c => c.getRed > 240 && c.getGreen > 150 && c.getBlue < 100) > 0)
    // Once the pointer leaves, the cross hair strip has no gray pixel.
    mouse(figure, MOUSE_EXITED, 230, 150)
    assertEquals(0, countPixels(paint(figure), 229, 60, 231, 61)(isGray))
  }

  @Test def rightPressAndKeyReleaseDropTheActionInProgress() {
    val before = ranges
    mouse(figure, MOUSE_PRESSED, 120, 60)
    mouse(figure, MOUSE_DRAGGED, 220, 160, modifiers = InputEvent.BUTTON1_DOWN_MASK)
    // A right-button press during the zoom drag drops it, so the left release that follows zooms
    // nothing.
    mouse(figure, MOUSE_PRESSED, 220, 160, MouseEvent.BUTTON3)
    mouse(figure, MOUSE_RELEASED, 220, 160)
    assertEquals(before, ranges)
    // The key release is sent while the figure is shown in a window, and the middle drag that
    // follows moves nothing.
    inWindow(figure) {
      mouse(figure, MOUSE_PRESSED, 200, 150, MouseEvent.BUTTON2)
      keyReleased(figure)
      mouse(figure, MOUSE_DRAGGED, 250, 180, MouseEvent.BUTTON2, InputEvent.BUTTON2_DOWN_MASK)
    }
    assertEquals(before, ranges)
  }
}
