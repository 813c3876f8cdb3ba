/*
 * Copies a Swing component, or a rectangle of it, to the system clipboard as an image. The
 * component is painted into an off-screen image, optionally cropped, wrapped in a Transferable
 * that offers only the image flavor, and set as clipboard contents with this object as owner.
 */
package info.td.scalaplot.utils

import java.awt._
import java.awt.datatransfer._
import java.awt.image.BufferedImage

import com.typesafe.scalalogging.slf4j.{LazyLogging => Logging}

class CopyImageToClipBoard extends Logging with ClipboardOwner {

  def copyImageToClipBoard(image: Image) {
    try {
      val trans: Transferable = new TransferableImage(image)
      val c: Clipboard = Toolkit.getDefaultToolkit.getSystemClipboard
      c.setContents(trans, this)
    } catch {
      case e: AWTException =>
        logger.warn("copyImageToClipBoard", e)
    }
  }

  def copyComponentToClipBoard(component: Component, maybeRegion: Option[Rectangle] = None) {
    val image: Image = getImageFromComponent(component, maybeRegion)
    copyImageToClipBoard(image)
  }

  def getImageFromComponent(component: Component, maybeRegion: Option[Rectangle] = None): BufferedImage = {
    // Width or height zero makes the BufferedImage constructor throw, so the component must
    // already be laid out.
    val wholeImage = new BufferedImage(component.getWidth, component.getHeight, BufferedImage.TYPE_INT_ARGB_PRE)
    val g: Graphics = wholeImage.getGraphics
    g.setColor(component.getForeground)
    g.setFont(component.getFont)
    component.paintAll(g)
    maybeRegion match {
      case None => wholeImage
      // The region must lie inside the component's bounds, else getSubimage throws.
      case Some(region) => wholeImage.getSubimage(region.x, region.y, region.width, region.height)
    }
  }

  /**
   * Called when another application replaces the clipboard contents.
   */
  def lostOwnership(clip: Clipboard, transferable: Transferable) {
    logger.warn("lostOwnership")
  }

  class TransferableImage(val image: Image) extends Transferable {
    def getTransferData(flavor: DataFlavor): AnyRef = {
      if (flavor.equals(DataFlavor.imageFlavor) && (image != null)) image
      else throw new UnsupportedFlavorException(flavor)
    }

    def getTransferDataFlavors: Array[DataFlavor] = {
      Array[DataFlavor](DataFlavor.imageFlavor)
    }

    def isDataFlavorSupported(flavor: DataFlavor): Boolean = {
      getTransferDataFlavors.contains(flavor)
    }
  }

}
