package info.td.scalaplot

/**
 * A fixed rectangle given by two opposite corners in any order.
 */
class AbsoluteScreenRectangle(x1: Double, y1: Double, x2: Double, y2: Double) extends ScreenRectangle {
  val left = x1 min x2
  val right = x1 max x2
  val top = y1 min y2
  val bottom = y1 max y2
}

object AbsoluteScreenRectangle {
  def apply(x1: Double, y1: Double, x2: Double, y2: Double) = new AbsoluteScreenRectangle(x1, y1, x2, y2)

  def apply(corner: ScreenPoint, oppositeCorner: ScreenPoint) = new AbsoluteScreenRectangle(corner.x, corner.y, oppositeCorner.x, oppositeCorner.y)
}
