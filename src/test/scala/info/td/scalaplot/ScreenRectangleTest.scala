/*
 * JUnit checks that screen rectangles follow their sources. A plot's data bounds and axis scale
 * track a figure resize. Rectangles derived by splitting and intersecting recompute, and fire one
 * change event, when their source is reset. Snapped shapes sit on, or half a pixel off, the
 * integer edges.
 */
package info.td.scalaplot

import org.junit.Assert._
import org.junit.Test
import scala.swing.Reactor
import FigureTesting._

class ScreenRectangleTest {
  /**
   * Left, right, top, bottom: the order used by every expected list below.
   */
  private def edges(rectangle: ScreenRectangle) = List(rectangle.left, rectangle.right, rectangle.top, rectangle.bottom)

  @Test def figureResizeReachesThePlotDataBoundsAndTheAxesScale() {
    val (figure, plot) = lineFigure()
    assertEquals(List(80.0, 380.0, 20.0, 250.0), edges(plot.screenDataBounds))
    paint(figure, 600, 500)
    // Both the right and bottom edges gain 200, as the figure did, so the margins stay fixed: 380
    // + 200 = 580 and 250 + 200 = 450.
    assertEquals(List(80.0, 580.0, 20.0, 450.0), edges(plot.screenDataBounds))
    assertEquals(580.0, plot.axisX.screenValue(plot.axisX.dataRange.maximum), 1e-9)
    // Screen y grows downward, so the y minimum lands on the bottom edge.
    assertEquals(450.0, plot.axisY.screenValue(plot.axisY.dataRange.minimum), 1e-9)
  }

  @Test def splitAndIntersectionFollowTheirSources() {
    val bounds = new MutableScreenRectangle(0, 0, 300, 90)
    val band = bounds.verticalSplit(1, 3)
    // Corners in any order: this spans 250..400 by 50..150, clipped against the middle third
    // 30..60.
    val clipped = ScreenRectangle.absolute(ScreenPoint(250, 150), ScreenPoint(400, 50)).intersection(band)
    val changes = new Reactor {
      var count = 0
      listenTo(clipped)
      reactions += {
        case ScreenRectangleChanged(_) => count += 1
      }
    }
    assertEquals(List(0.0, 300.0, 30.0, 60.0), edges(band))
    bounds.set(0, 0, 300, 300)
    assertEquals(1, changes.count)
    // The new band is 100..200, so 50..150 clips to 100..150.
    assertEquals(List(250.0, 300.0, 100.0, 150.0), edges(clipped))
    assertTrue(clipped.isHit(ScreenPoint(300, 100)))
    // The edge point is a hit, and 151 lies past the bottom edge.
    assertFalse(clipped.isHit(ScreenPoint(300, 151)))
  }

  @Test def snappedShapesFillInsideAndOutlineOnOrJustOutsideTheEdgePixels() {
    val rectangle = ScreenRectangle.absolute(10, 30, 20, 40)
    def bounds(shape: java.awt.Shape) = {
      val b = shape.getBounds2D
      // Rounding to hundredths absorbs floating error in the shape bounds.
      List(b.getMinX, b.getMaxX, b.getMinY, b.getMaxY).map(v => math.round(v * 100) / 100.0)
    }
    assertEquals(List(10.0, 30.0, 20.0, 40.0), bounds(rectangle.snappedForFillInside()))
    assertEquals(List(10.5, 29.5, 20.5, 39.5), bounds(rectangle.snappedForDrawInside()))
    assertEquals(List(9.5, 30.5, 19.5, 40.5), bounds(rectangle.snappedForDrawOutside()))
  }
}
