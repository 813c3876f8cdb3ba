/*
 * Opens the figure's popup menu with a right-button release and clicks its items by their text.
 * The tests check fitting, fitting Y, undoing zoom, the antialiasing toggle, copying to the
 * clipboard and saving, including the error dialog when saving fails. Clicking Save opens modal
 * dialogs and blocks the event thread until they close, so answerDialogs answers them from another
 * thread, which is joined afterwards.
 */
package info.td.scalaplot

import java.awt.{Toolkit, Window}
import java.awt.datatransfer.DataFlavor
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import javax.swing._
import org.junit.Assert._
import org.junit.Test
import FigureTesting._

class PopupMenuTest {
  private val (figure, plot) = lineFigure()

  private def popupMenuItems(): Map[String, JMenuItem] = {
    mouse(figure, MouseEvent.MOUSE_RELEASED, 200, 150, MouseEvent.BUTTON3)
    // Takes the last popup menu still showing among all windows and maps its items by label. It is
    // then hidden on the event thread so that the next call opens a fresh one.
    val popup = Window.getWindows.toSeq.flatMap(find[JPopupMenu](_)).filter(_.isShowing).last
    val items = find[JMenuItem](popup).map(item => item.getText -> item).toMap
    onEventThread(popup.setVisible(false))
    items
  }

  private def click(item: JMenuItem) {
    // doClick(0) presses and releases the item without the visible pause.
    onEventThread(item.doClick(0))
  }

  @Test def fitFitYAndUndoZoom() {
    inWindow(figure) {
      val fitted = (plot.axisX.dataRange, plot.axisY.dataRange)
      // Once the history is cleared, Undo zoom is disabled and undoZoom leaves the fitted ranges
      // unchanged.
      plot.deleteZoomHistory()
      assertFalse(popupMenuItems()("Undo zoom").isEnabled)
      plot.undoZoom()
      assertEquals(fitted, (plot.axisX.dataRange, plot.axisY.dataRange))
      plot.setDataRanges(DataRange(0, 50), DataRange(-100, 100))
      click(popupMenuItems()("Fit graph"))
      assertEquals(fitted, (plot.axisX.dataRange, plot.axisY.dataRange))
      plot.setDataRanges(DataRange(0, 50), DataRange(-100, 100))
      // On the line y = x, the visible x range 0 to 50 gives y 0 to 50; the undo that follows
      // restores the earlier y range, -100 to 100.
      click(popupMenuItems()("Fit Y to the visible X"))
      assertEquals(DataRange(0, 50), plot.axisY.dataRange)
      click(popupMenuItems()("Undo zoom"))
      assertEquals(DataRange(-100, 100), plot.axisY.dataRange)
      val antialiased = popupMenuItems()("Antialiased rendering")
      // Antialiasing starts on, and one click turns it off on the figure.
      assertTrue(antialiased.isSelected)
      click(antialiased)
      assertFalse(figure.antiAliasedRendering)
    }
  }

  @Test def fitWithNoDataAddsNoHistory() {
    // Fitting a plot with no points leaves nothing to undo.
    val empty = new DemoXYPlot(line(0))
    empty.fitDataToScreen()
    assertFalse(empty.canUndoZoom)
  }

  @Test def copyAndSaveTheImage() {
    // createTempFile reserves a unique name, and deleting the file leaves that path free for the
    // chooser. The saved image shows up at that path with .png appended.
    val file = File.createTempFile("figure", "")
    file.delete()
    inWindow(figure) {
      click(popupMenuItems()("Copy image to clipboard"))
      val copied = Toolkit.getDefaultToolkit.getSystemClipboard.getData(DataFlavor.imageFlavor).asInstanceOf[BufferedImage]
      assertEquals((400, 300), (copied.getWidth, copied.getHeight))
      val save = popupMenuItems()("Save image to file")
      val answering = answerDialogs { dialog =>
        val chooser = find[JFileChooser](dialog).head
        chooser.setSelectedFile(file)
        chooser.approveSelection()
      }
      click(save)
      answering.join()
    }
    val saved = ImageIO.read(new File(file.getPath + ".png"))
    assertEquals((400, 300), (saved.getWidth, saved.getHeight))
  }

  @Test def savingThatFailsShowsAnErrorDialog() {
    var message: Any = null
    inWindow(figure) {
      val save = popupMenuItems()("Save image to file")
      // The first answer picks a file in a folder that does not exist; the second reads the error
      // dialog's message and closes it.
      val answering = answerDialogs({ dialog =>
        val chooser = find[JFileChooser](dialog).head
        chooser.setSelectedFile(new File("/no/such/folder/figure.png"))
        chooser.approveSelection()
      }, { dialog =>
        message = find[JOptionPane](dialog).head.getMessage
        dialog.dispose()
      })
      click(save)
      answering.join()
    }
    assertTrue(message.toString.startsWith("Error saving image"))
  }
}
