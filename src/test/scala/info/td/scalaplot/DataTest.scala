/*
 * Checks DataRange arithmetic, value formatting by magnitude, and the data bounds of XY and snake
 * providers, which leave out NaN and infinite values.
 */
package info.td.scalaplot

import java.util.Locale
import org.junit.Assert._
import org.junit.Test

class DataTest {
  @Test def dataRangeRules() {
    val range = DataRange(0, 10)
    // 5 lies halfway through 0..10, so it maps to halfway through 100..200, which is 150.
    assertEquals(150.0, range.translatePositionToPositionOn(5, DataRange(100, 200)), 1e-9)
    assertEquals(DataRange(-1, 10), range union DataRange(-1, 3))
    assertEquals(DataRange(-2, 8), range - 2)
    // 3 mirrored about the center, 5, is 7.
    assertEquals(7.0, range.symmetricValue(3), 1e-9)
    // Both ends are included, and anything beyond them is not.
    assertTrue(range.contains(10) && !range.contains(10.5))
    assertFalse(DataRange(0, Double.PositiveInfinity).isValidDataRange)
    assertFalse(InvalidDataRange.isValidDataRange)
  }

  @Test def valueFormatterFollowsTheMagnitude() {
    implicit val locale = Locale.US
    // With 5 digits, 12.5 and 123456 are printed plainly, while the very small 0.001234 and the
    // large 1234567 switch to exponent form.
    assertEquals("0", ValueFormatter.valueString(0, 5))
    assertEquals("1.2340E-03", ValueFormatter.valueString(0.001234, 5))
    assertEquals("12.500", ValueFormatter.valueString(12.5, 5))
    assertEquals("123456", ValueFormatter.valueString(123456, 5))
    assertEquals("1.2346E+06", ValueFormatter.valueString(1234567, 5))
  }

  @Test def xyBoundsSkipNaNAndInfinity() {
    val provider = new XYPlotPartDataProvider {
      val ys = Array(3.0, Double.NaN, -1.0, Double.PositiveInfinity)
      def numberOfPoints = ys.length
      def xValue(index: Int) = index
      def yValue(index: Int) = ys(index)
    }
    // x covers indices 0 to 3. y skips NaN and infinity and keeps 3 and -1. Within x 0..1 only y 3
    // counts, and the range 5..6 holds no points, so it is invalid. An empty provider returns the
    // InvalidDataRange object itself.
    assertEquals(DataRange(0, 3), provider.dataBoundsX)
    assertEquals(DataRange(-1, 3), provider.dataBoundsY: DataRange)
    assertEquals(DataRange(3, 3), provider.dataBoundsY(DataRange(0, 1)))
    assertFalse(provider.dataBoundsY(DataRange(5, 6)).isValidDataRange)
    assertSame(InvalidDataRange, FigureTesting.line(0).dataBoundsX)
  }

  @Test def snakeIndicesJustAroundARangeStayWithinThePoints() {
    val provider = new SnakePlotPartDataProvider {
      val range = 0.0 until 5.0 by 0.5
      def yValue(index: Int) = if (index == 5) Double.NaN else index
    }
    // The points run 0, 0.5, ... 4.5 at indices 0 to 9. The range 2.3..3.2 holds indices 5 and 6,
    // and one more on each side gives 4 to 7. A range wider than all points is clipped to 0 to 9.
    // The y bounds over 4 to 7 skip the NaN at index 5.
    assertEquals(4 to 7, provider.indicesOfPointsJustAround(DataRange(2.3, 3.2)))
    assertEquals(0 to 9, provider.indicesOfPointsJustAround(DataRange(-5, 100)))
    assertEquals(DataRange(4, 7), provider.dataBoundsY(DataRange(2.3, 3.2)))
  }
}
