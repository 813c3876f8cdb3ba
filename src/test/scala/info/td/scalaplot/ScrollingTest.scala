/*
 * JUnit tests that tie a trampoline figure's x axis to a horizontal scroll bar. The bar's position
 * and thumb show the visible share of the total data range, and moving the bar moves the axis.
 * Holding a press on the trampoline moves the bar model by an amount that grows with distance from
 * the middle, and a wheel notch moves it a quarter page. Timed presses use sleep, and results are
 * read on the event thread.
 */
package info.td.scalaplot

import java.awt.event.MouseEvent
import java.awt.event.MouseEvent._
import javax.swing.JScrollBar
import org.junit.Assert._
import org.junit.Test
import FigureTesting._
import trampoline.Trampoline

class ScrollingTest {
  private val figure = new TrampolineFigure
  private val scrollBar = new JScrollBar(java.awt.Adjustable.HORIZONTAL)
  figure.setScrollBar(scrollBar)
  private val axis = figure.plot.axisX
  private val total = figure.plot.totalXDataRangeHolder.get

  /**
   * Assumes the bar minimum is zero, making this a fraction of the whole range.
   */
  private def barPosition = scrollBar.getValue.toDouble / scrollBar.getMaximum

  @Test def scrollBarShowsAndMovesTheVisibleRange() {
    assertEquals(0.0, barPosition, 1e-6)
    // The visible window starts 20000 wide, so the thumb covers 20000 / total.length of the bar.
    assertEquals(20000 / total.length, scrollBar.getVisibleAmount.toDouble / scrollBar.getMaximum, 1e-6)
    axis.setDataRange(DataRange(1e6, 1.02e6))
    assertEquals(1e6 / total.length, barPosition, 1e-6)
    // Halfway along the bar puts the axis minimum at half the total while keeping the width; the
    // tolerance of 10 absorbs integer rounding.
    scrollBar.setValue(scrollBar.getMaximum / 2)
    assertEquals(total.length / 2, axis.dataRange.minimum, 10)
    assertEquals(20000, axis.dataRange.length, 10)
  }

  @Test def trampolineMovesAwayFromTheMiddleAndByAQuarterPagePerWheelNotch() {
    val trampoline = figure.trampoline
    val model = scrollBar.getModel
    // At width 100, x = 50 is the middle, 99 the right edge and 0 the left edge.
    paint(trampoline, 100, 20)
    // Centring leaves room to move both ways.
    scrollBar.setValue(scrollBar.getMaximum / 2)
    def movedWhilePressedAt(x: Int, button: Int = MouseEvent.BUTTON1) = {
      val before = model.getValue
      mouse(trampoline, MOUSE_PRESSED, x, 10, button)
      Thread.sleep(300)
      mouse(trampoline, MOUSE_RELEASED, x, 10, button)
      // Read on the event thread, so updates queued there during the press are counted.
      onEventThread(model.getValue - before)
    }
    assertEquals(0, movedWhilePressedAt(50))
    // The offset from the middle is 49 at x = 99 against 25 at x = 75, yet the move is more than
    // twice as large: speed grows faster than distance.
    assertTrue(movedWhilePressedAt(99) > 2 * movedWhilePressedAt(75) && movedWhilePressedAt(75) > 0)
    assertTrue(movedWhilePressedAt(0) < 0)

    val before = model.getValue
    wheel(trampoline, 50, 10, 1)
    assertEquals(before + model.getExtent / 4, model.getValue)

    def speed(button: Int) = trampoline.speedForButton(new scala.swing.event.MousePressed(
      new MouseEvent(trampoline.peer, MOUSE_PRESSED, 0, 0, 0, 0, 1, false, button)))
    // Left, middle and right buttons give speeds 2, 5 and 10.
    assertEquals(List(2.0, 5.0, 10.0), List(MouseEvent.BUTTON1, MouseEvent.BUTTON2, MouseEvent.BUTTON3).map(speed))

    // with a model of a hundred steps each update's share truncates to none, yet the time adds up
    val smallModel = new javax.swing.DefaultBoundedRangeModel(0, 10, 0, 100)
    val smallTrampoline = new Trampoline(smallModel)
    paint(smallTrampoline, 100, 20)
    mouse(smallTrampoline, MOUSE_PRESSED, 99, 10)
    Thread.sleep(300)
    mouse(smallTrampoline, MOUSE_RELEASED, 99, 10)
    assertTrue(onEventThread(smallModel.getValue) >= 3)
  }
}
