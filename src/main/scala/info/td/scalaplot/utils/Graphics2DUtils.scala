package info.td.scalaplot.utils

import java.awt.{Graphics2D, RenderingHints, Color, AlphaComposite, GraphicsEnvironment}
import info.td.scalaplot.ScreenRectangle
import java.awt.image.BufferedImage
import RenderingHints._

object Graphics2DUtils {

  // rendering options for high and low quality antialiased modes
  private case class Hint(key: RenderingHints.Key, on: AnyRef, off: AnyRef)
  private val hints = List(
    Hint(KEY_TEXT_ANTIALIASING, VALUE_TEXT_ANTIALIAS_ON, VALUE_TEXT_ANTIALIAS_OFF),
    Hint(KEY_RENDERING, VALUE_RENDER_QUALITY, VALUE_RENDER_SPEED),
    Hint(KEY_ANTIALIASING, VALUE_ANTIALIAS_ON, VALUE_ANTIALIAS_OFF),
    Hint(KEY_STROKE_CONTROL, VALUE_STROKE_PURE, VALUE_STROKE_DEFAULT)
    )

  /**
    * enables or disables antialiasing / optimized quality mode in the supplied Graphics2D object based on the boolean flag
    */
  def setAntiAliasedRendering(g: Graphics2D, enabled: Boolean) {
    hints.foreach( hint => g.setRenderingHint(hint.key, if (enabled) hint.on else hint.off) )
  }

  def withClipDo[T](g: Graphics2D, bounds: ScreenRectangle)(action: => T): T = {
    // getClipBounds gives null when no clip is set, and setClip(null) restores that. A
    // non-rectangular clip comes back as its bounding box.
    val originalClip = g.getClipBounds
    // This replaces the existing clip rather than intersecting it. toInt truncates, so left 10.7
    // becomes 10.
    g.setClip(bounds.left.toInt, bounds.top.toInt, bounds.width.toInt, bounds.height.toInt)
    try {
      action
    } finally {
      g.setClip(originalClip)
    }
  }

  /**
    * sets the supplied color as the active color and the supplied transparency as the active composite/alpha
    */
  def setColorAndAlpha(g: Graphics2D, color: Color, alpha: Float) {
    // At exactly 1 the composite is Src, which overwrites destination pixels instead of blending.
    val composite = if (alpha == 1.0f) AlphaComposite.Src else AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha)
    g.setComposite(composite)
    g.setColor(color)
  }

  /**
    *  Given a color we would like to draw on, determine an appropriate color (black/white) to draw over it
    */
  def readableForegroundColorForBackground(color: Color, grayMultiplier : Float): Color = {

    // Weighted brightness, for example pure red (255, 0, 0) gives about 76, under 186, so white.
    val gray = (0.299 * color.getRed) + (0.587 * color.getGreen) + (0.114 * color.getBlue)
    val treshold = 186

    if (gray * grayMultiplier < treshold) Color.WHITE else Color.BLACK
  }

  /**
   * creates a backing store image that is compatible with the image format of the default screen device
   */
  def createCompatibleImage(width: Int, height: Int): BufferedImage = {
    // This throws HeadlessException when no display is available.
    val graphicsConfiguration = GraphicsEnvironment.getLocalGraphicsEnvironment.getDefaultScreenDevice.getDefaultConfiguration
    graphicsConfiguration.createCompatibleImage(width, height)
  }

}
