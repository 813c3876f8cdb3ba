package info.td.scalaplot

/**
 * A rectangle computed from a source rectangle each time it is read; publishes
 * ScreenRectangleChanged whenever the source does.
 */
class ComputedScreenRectangle1(source: ScreenRectangle)(compute: ScreenRectangle => ScreenRectangle) extends ScreenRectangle {
  listenTo(source)

  // Its own events come back to it too: they are skipped, or it would republish forever.
  reactions += {
    case ScreenRectangleChanged(changed) if changed ne this => publish(ScreenRectangleChanged(this))
  }

  def left = compute(source).left
  def right = compute(source).right
  def top = compute(source).top
  def bottom = compute(source).bottom
}
