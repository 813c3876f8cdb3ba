/*
 * Draws a non-empty string with one edge at a screen point, turning that point into a baseline
 * position. Computing x also sets the font, and then drawAt paints in the text colour. The
 * companion mixin paints a translucent box behind the text.
 */
package info.td.scalaplot.utils

import info.td.scalaplot.ScreenPoint
import java.awt.Graphics2D
import info.td.scalaplot.AbsoluteScreenRectangle

case class RichString(string: String, properties: FontProperties = FontProperties()) extends AbstractRichString {

  /**
   * The font size stands in for text height, so size 12 at y=100 gives baseline 112.
   */
  private def topAligned(y: Double) = y + height
  /**
   * Puts the baseline 3 pixels above y.
   */
  private def bottomAligned(y: Double) = y - 3
  /**
   * Integer division: size 13 shifts by 6, not 6.5.
   */
  private def vCenterAligned(y: Double) = y + height / 2

  def height = properties.size

  def setFontAndGetWidth(g: Graphics2D): Double = {
    g.setFont(properties.font)
    // The width is truncated to whole pixels, then widened back to Double.
    g.getFontMetrics.getStringBounds(string, g).getWidth.toInt
  }
  
  private def setFontAndLeftAligned(g: Graphics2D, x: Double) = {
    g.setFont(properties.font)
    x
  }

  private def setFontAndHCenterAligned(g: Graphics2D, x: Double) =
    x - setFontAndGetWidth(g) / 2

  private def setFontAndRightAligned(g: Graphics2D, x: Double) =
    x - setFontAndGetWidth(g)

  /**
   * Draws with whatever font g currently holds, so the font must be set before this call.
   */
  def drawAt(g: Graphics2D, x: Double, y: Double) {
    g.setColor(properties.color)
    g.drawString(string, x.toInt, y.toInt)
  }

  def drawTopLeftAligned(g: Graphics2D, position: ScreenPoint) {
    if (!string.isEmpty)
      drawAt(g, setFontAndLeftAligned(g, position.x), topAligned(position.y))
  }

  def drawTopCenterAligned(g: Graphics2D, position: ScreenPoint) {
    if (!string.isEmpty)
      drawAt(g, setFontAndHCenterAligned(g, position.x), topAligned(position.y))
  }

  def drawBottomCenterAligned(g: Graphics2D, position: ScreenPoint) {
    if (!string.isEmpty)
      drawAt(g, setFontAndHCenterAligned(g, position.x), bottomAligned(position.y))
  }

  def drawCenterRightAligned(g: Graphics2D, position: ScreenPoint) {
    if (!string.isEmpty)
      drawAt(g, setFontAndRightAligned(g, position.x), vCenterAligned(position.y))
  }

  def drawCenterLeftAligned(g: Graphics2D, position: ScreenPoint) {
    if (!string.isEmpty)
      drawAt(g, setFontAndLeftAligned(g, position.x), vCenterAligned(position.y))
  }
}

object RichString {
  // Paints a translucent rectangle behind the text before drawing it.
  trait TranslucentBackground extends AbstractRichString {
    val background: TranslucentRectangleProperties

    /**
     * Getting the width also sets the font. The box spans x-2 to x+width+2 and 2 below the
     * baseline to height above it, so x=10 and width 40 give 8 to 52. Text is drawn last, over the
     * box.
     */
    abstract override def drawAt(g: Graphics2D, x: Double, y: Double) {
      val width = setFontAndGetWidth(g)
      background.draw(g, new AbsoluteScreenRectangle(x - 2, y + 2, x + width + 2, y - height))
      super.drawAt(g, x, y)
    }
  }
}
