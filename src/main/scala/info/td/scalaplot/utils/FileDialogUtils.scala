/*
 * Asks the user for a target file and writes an image there as PNG, reporting failures through
 * ErrorDialog.
 */
package info.td.scalaplot.utils

import java.awt.Component
import java.awt.image.BufferedImage
import java.io.{File, FileOutputStream, IOException}
import javax.imageio.ImageIO
import javax.swing.JFileChooser
import javax.swing.filechooser.FileNameExtensionFilter

object FileDialogUtils {

  /**
   * The image is by-name, so it is only built after the user approves a file.
   */
  def saveImageToFile(parent: Component, image: => BufferedImage)(implicit i18n: UII18n): Unit = {

    val fileChooser = new JFileChooser()
    val imageExtension = "png"
    val imagesFileFilter = new FileNameExtensionFilter(i18n.message("image.files") + " (*." + imageExtension + ")", imageExtension)
    fileChooser.addChoosableFileFilter(imagesFileFilter)
    fileChooser.setFileFilter(imagesFileFilter)

    if (fileChooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
      val chosenFile = fileChooser.getSelectedFile
      val file =
        // "plot" becomes "plot.png", but any name with a dot, such as "plot.jpg", is kept as is
        // and still gets PNG data.
        if (chosenFile.getName.contains('.'))
          chosenFile
        else
          new File(chosenFile + "." + imageExtension)

      try {
        val outputStream = new FileOutputStream(file, false)
        try {
          // ImageIO.write returns false when no writer handles the format; that is reported
          // without an exception.
          if (!ImageIO.write(image, imageExtension, outputStream)) {
            ErrorDialog.show(parent, i18n.message("error.saving.image"))
          }
        } finally {
          outputStream.close()
        }
      } catch {
        // Covers both failing to open the file and failing while writing.
        case e: IOException =>
          ErrorDialog.show(parent, i18n.message("error.saving.image"), e)
      }
    }
  }
}
