/*
 * Text that sets its font, measures its width, reports its height and draws itself.
 */
package info.td.scalaplot.utils

import java.awt.Graphics2D

trait AbstractRichString {
  def setFontAndGetWidth(g: Graphics2D): Double
  def height: Int
  def drawAt(g: Graphics2D, x: Double, y: Double)
}
