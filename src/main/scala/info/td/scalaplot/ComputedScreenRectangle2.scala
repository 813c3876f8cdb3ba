package info.td.scalaplot

/**
 * A rectangle computed from two rectangles each time it is read; publishes ScreenRectangleChanged
 * whenever either does.
 */
class ComputedScreenRectangle2(first: ScreenRectangle, second: ScreenRectangle)(compute: (ScreenRectangle, ScreenRectangle) => ScreenRectangle)
  extends ComputedScreenRectangle1(first)(compute(_, second)) {
  listenTo(second)
}
