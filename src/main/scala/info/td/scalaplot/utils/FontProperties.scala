/*
 * Font settings and text colour; the AWT Font is built once, on first use.
 */
package info.td.scalaplot.utils

import java.awt.{Color, Font}

case class FontProperties(size: Int = 12, style: Int = Font.PLAIN, name: String = "Sans-Serif", color: Color = Color.BLACK) {
  lazy val font = new Font(name, style, size)
}
