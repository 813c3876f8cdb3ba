package info.td.scalaplot

import java.awt.Shape
import java.awt.geom.Rectangle2D
import scala.swing.Publisher
import utils.Graphics2DHelpers._

/**
 * A rectangle in screen coordinates, y grows downward (top <= bottom). Publishes
 * ScreenRectangleChanged when it changes.
 */
trait ScreenRectangle extends Publisher {
  def left: Double
  def right: Double
  def top: Double
  def bottom: Double

  def width = right - left
  def height = bottom - top

  def horizontalCenter = (left + right) / 2
  def verticalCenter = (top + bottom) / 2

  /**
   * Points on the edge count as hits.
   */
  def isHit(point: ScreenPoint) = isHorizontalHit(point.x) && point.y >= top && point.y <= bottom

  def isHorizontalHit(x: Double) = x >= left && x <= right

  /**
   * The smallest rectangle holding both, fixed as they are now.
   */
  def union(other: ScreenRectangle): ScreenRectangle =
    ScreenRectangle.absolute(left min other.left, right max other.right, top min other.top, bottom max other.bottom)

  def intersection(other: ScreenRectangle) = new ComputedScreenRectangle2(this, other)((first, second) =>
    ScreenRectangle.absolute(first.left max second.left, first.right min second.right, first.top max second.top, first.bottom min second.bottom))

  /**
   * Moves each side outward by its amount, negative inward; follows this rectangle.
   */
  def expanded(left: Double, right: Double, top: Double, bottom: Double): ScreenRectangle = new ComputedScreenRectangle1(this)(source =>
    ScreenRectangle.absolute(source.left - left, source.right + right, source.top - top, source.bottom + bottom))

  /**
   * The index-th of count equal full-width bands stacked top to bottom; follows this rectangle.
   */
  def verticalSplit(index: Int, count: Int): ScreenRectangle = new ComputedScreenRectangle1(this)(source =>
    ScreenRectangle.absolute(source.left, source.right, source.top + source.height * index / count, source.top + source.height * (index + 1) / count))

  /**
   * The path through the centers of the pixels at left, top, right and bottom, grown by margin.
   */
  private def snappedShape(left: Double, top: Double, right: Double, bottom: Double, margin: Double): Shape = {
    val (snappedLeft, snappedTop) = (left.snappedToPixelCenter - margin, top.snappedToPixelCenter - margin)
    new Rectangle2D.Double(snappedLeft, snappedTop, right.snappedToPixelCenter + margin - snappedLeft, bottom.snappedToPixelCenter + margin - snappedTop)
  }

  /**
   * Covers the pixels of this rectangle.
   */
  def snappedForFillInside(): Shape = snappedShape(left, top, right - 1, bottom - 1, 0.5)

  /**
   * A 1-pixel outline on the edge pixels of this rectangle.
   */
  def snappedForDrawInside(): Shape = snappedShape(left, top, right - 1, bottom - 1, 0)

  /**
   * A 1-pixel outline on the pixels just outside this rectangle.
   */
  def snappedForDrawOutside(): Shape = snappedShape(left - 1, top - 1, right, bottom, 0)
}

object ScreenRectangle {
  def absolute(left: Double, right: Double, top: Double, bottom: Double): ScreenRectangle =
    AbsoluteScreenRectangle(left, top, right, bottom)

  def absolute(corner: ScreenPoint, oppositeCorner: ScreenPoint): ScreenRectangle =
    AbsoluteScreenRectangle(corner, oppositeCorner)

  val zero: ScreenRectangle = absolute(0, 0, 0, 0)
}
