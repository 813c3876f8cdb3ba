package info.td.scalaplot

/**
 * A rectangle whose set() changes it and publishes ScreenRectangleChanged; the figure's bounds.
 */
class MutableScreenRectangle(private var _left: Double, private var _top: Double, private var _width: Double, private var _height: Double) extends ScreenRectangle {
  def left = _left
  def top = _top
  def right = _left + _width
  def bottom = _top + _height

  def set(left: Double, top: Double, width: Double, height: Double) {
    _left = left
    _top = top
    _width = width
    _height = height
    publish(ScreenRectangleChanged(this))
  }
}
