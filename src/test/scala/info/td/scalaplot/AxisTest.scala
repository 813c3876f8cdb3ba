/*
 * Checks that linear axes map between screen and data in both directions, that zoom and drag
 * change the data range, and how the x axis painter chooses tick steps.
 */
package info.td.scalaplot

import org.junit.Assert._
import org.junit.Test

class AxisTest {
  private def axisX(left: Double, right: Double, range: DataRange) = {
    val axis = new LinearAxisX
    axis.setScreenBounds(ScreenRectangle.absolute(left, right, 0, 10))
    axis.setDataRange(range)
    axis
  }

  private def assertRange(expected: DataRange, actual: DataRange) {
    assertEquals(expected.minimum, actual.minimum, 1e-9)
    assertEquals(expected.maximum, actual.maximum, 1e-9)
  }

  @Test def linearAxesMapScreenAndDataBothWays() {
    val x = axisX(100, 300, DataRange(0, 10))
    // Screen 100 to 300 maps onto data 0 to 10, so screen 200, halfway along, gives data 5, and
    // data 10 gives the right edge, 300.
    assertEquals(5.0, x.dataValue(200), 1e-9)
    assertEquals(300.0, x.screenValue(10), 1e-9)
    val y = new LinearAxisY
    y.setScreenBounds(ScreenRectangle.absolute(0, 10, 0, 200))
    y.setDataRange(DataRange(0, 10))
    // The y axis is flipped: data 0 sits at the bottom, 200, and data 10 sits at the top, 0.
    assertEquals(200.0, y.screenValue(0), 1e-9)
    assertEquals(0.0, y.screenValue(10), 1e-9)
    // a zero-length range falls back to the identity
    x.setDataRange(DataRange(5, 5))
    assertEquals(42.0, x.dataValue(42), 1e-9)
  }

  @Test def zoomKeepsThePointerValueAndDragShiftsTheStartingRange() {
    val axis = axisX(0, 100, DataRange(0, 10))
    // Factor 1 about screen 50, which is data 5, doubles the length from 10 to 20 and keeps 5 in
    // place, giving -5 to 15. Factor -0.5 about data 0, which lies a quarter of the way along,
    // halves the length to 10 and keeps 0 a quarter of the way along, giving -2.5 to 7.5.
    axis.zoom(50, 1)
    assertRange(DataRange(-5, 15), axis.dataRange)
    axis.zoom(axis.screenValue(0), -0.5)
    assertRange(DataRange(-2.5, 7.5), axis.dataRange)
    // Each drag starts from the range passed in, not from the current one, so the second call
    // replaces the first. Moving from 2 to 6 shifts 0..10 down by 4, giving -4..6.
    axis.drag(DataRange(0, 10), 2, 5)
    axis.drag(DataRange(0, 10), 2, 6)
    assertRange(DataRange(-4, 6), axis.dataRange)
  }

  @Test def ticksArePlacedAtRoundStepsAtLeastTheMinimalDistanceApart() {
    val painter = new LinearAxisXPainter(new Plot)
    val placement = painter.computeTicksPlacement(5, 5, 0.37)
    assertEquals(6.0, placement.first, 1e-9)
    assertEquals(2.0, placement.step, 1e-9)
    assertEquals(3, painter.TicksPlacement(1250, 50).positionOfDigitThatChanges)
    assertEquals(0, painter.TicksPlacement(0, 50).positionOfDigitThatChanges)
    // no listed distance is far enough: 1000 steps
    assertEquals(1000.0, painter.computeTicksPlacement(1000, 0, 1).step, 1e-9)
  }
}
