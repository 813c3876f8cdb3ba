/*
 * Holds one pixel column's screen x, its lowest and highest screen y, and whether it joins the
 * previous column.
 */
package info.td.scalaplot

private[scalaplot] final class VerticalLine(val x:Double, y:Double, val isConnectedToPreviousLine:Boolean) extends VerticalLineInProgress {
  var minimumY = y
  var maximumY = y

  def extendWithPoint(y:Double) {
    if (y < minimumY) minimumY = y
    if (y > maximumY) maximumY = y
  }

  override def toString =
    "VerticalLine (" + x + ", " + minimumY + " - " + maximumY + ")"
}
