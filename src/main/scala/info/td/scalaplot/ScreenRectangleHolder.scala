package info.td.scalaplot

/**
 * Reads through to the rectangle it holds, and publishes as itself when that one changes or is
 * swapped by set().
 */
class ScreenRectangleHolder(initial: ScreenRectangle) extends ScreenRectangle {
  private var rectangle = initial
  listenTo(rectangle)

  reactions += {
    case ScreenRectangleChanged(source) if source eq rectangle => publish(ScreenRectangleChanged(this))
  }

  def set(newRectangle: ScreenRectangle) {
    deafTo(rectangle)
    rectangle = newRectangle
    listenTo(rectangle)
    publish(ScreenRectangleChanged(this))
  }

  def left = rectangle.left
  def right = rectangle.right
  def top = rectangle.top
  def bottom = rectangle.bottom
}
