/*
 * Draws each plot point as a small square outline in one fixed colour, using a stroke of width 1.
 */
package info.td.scalaplot

import java.awt.{Graphics2D, BasicStroke}
import java.awt.geom.Rectangle2D
import java.awt.Color

case class PointStyleRectangle ( color: Color )
  extends PointStyle
{
  private val stroke = new BasicStroke ( 1.0f )

  def drawPoint ( g: Graphics2D, point: ScreenPoint )
  {
    // Colour and stroke are left set on the caller's Graphics2D after this returns.
    g.setColor ( color )
    g.setStroke ( stroke )
    // Outlines a 2x2 square centred on the point: (10,5) spans (9,4)-(11,6).
    g.draw ( new Rectangle2D.Double ( point.x - 1.0, point.y - 1.0, 2.0, 2.0 ) )
  }
}
