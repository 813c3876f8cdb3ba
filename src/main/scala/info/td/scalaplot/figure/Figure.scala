/*
 * Displays a group of plots in a Swing component through an off-screen image. Each paint redraws
 * into the image only the plots flagged in needsRepainting, copies the image to the screen, then
 * draws every plot controller's overlay straight onto the screen graphics. Reactions to added
 * plots, plot changes and the anti-aliasing toggle set those flags and request a repaint, while
 * overlay changes only request a repaint.
 */
package info.td.scalaplot.figure

import info.td.scalaplot._

import scala.swing._
import info.td.scalaplot.utils.RichAction
import info.td.scalaplot.utils.{RichComponent, Graphics2DUtils, defaultUII18n, defaultPlotI18n}
import javax.swing.JToolBar
import info.td.scalaplot.utils.ActionEvent
import java.awt.{AlphaComposite, Color}
import com.typesafe.scalalogging.slf4j.{LazyLogging => Logging}
import collection.mutable

class Figure extends RichComponent with Logging {

  focusable = true

  minimumSize = new Dimension(100, 100)
  preferredSize = new Dimension(300, 300)

  val plotsContainer = new PlotContainer
  listenTo(plotsContainer)

  /**
   * Dirty flag per plot; a missing entry reads as false, and a flag is cleared once that plot has
   * been painted into the buffer.
   */
  private val needsRepainting = new mutable.HashMap[Plot, Boolean]

  val screenBounds = new MutableScreenRectangle(0f, 0f, 0, 0)
  val uiI18n = defaultUII18n
  val plotI18n = defaultPlotI18n

  /**
   * Starts at 1 by 1 and is replaced on the first paint at a nonzero size, because screenBounds
   * starts at 0 by 0.
   */
  private var tripleBufferImage = Graphics2DUtils.createCompatibleImage(1, 1)

  private val controller: FigureController = createController()

  private val antiAliasedRenderingAction = new RichAction(uiI18n.message("antialiased.rendering")) {
    def apply() {}
  }
  // Anti-aliasing starts on; toggling the action publishes an ActionEvent, which the reactions
  // below handle by repainting all plots.
  antiAliasedRenderingAction.selected = true
  listenTo(antiAliasedRenderingAction)

  def antiAliasedRendering = antiAliasedRenderingAction.selected

  def createController(): FigureController = new FigureControllerMouse(this, uiI18n)

  def populateToolbarWithFigureControlActions(toolbar: JToolBar) {
    controller.populateToolbarWithFigureControlActions(toolbar)
  }

  def backgroundColor = Color.YELLOW

  def paintComponent(g: Graphics2D, forceRepaint: Boolean) {
    Graphics2DUtils.setAntiAliasedRendering(g, antiAliasedRendering)

    var repaintFigure = forceRepaint
    // A resize, say from 300x300 to 400x300, rebuilds the buffer at the new size, so every plot
    // and the background must be redrawn.
    if (screenBounds.width != size.getWidth.toInt ||
      screenBounds.height != size.getHeight.toInt) {
      screenBounds.set(0f, 0f, size.getWidth.toInt, size.getHeight.toInt)
      tripleBufferImage = Graphics2DUtils.createCompatibleImage(screenBounds.width.toInt, screenBounds.height.toInt)
      // all plots need to be repainted
      plotsContainer.plots.foreach(plot => needsRepainting(plot) = true)
      repaintFigure = true
    }

    val tripleBufferG = tripleBufferImage.createGraphics()

    if (repaintFigure) {
      tripleBufferG.setColor(backgroundColor)
      // Src overwrites the buffer's pixels, alpha included, instead of blending over the old
      // picture.
      tripleBufferG.setComposite(AlphaComposite.Src)
      tripleBufferG.fillRect(0, 0, tripleBufferImage.getWidth, tripleBufferImage.getHeight)
    }

    Graphics2DUtils.setAntiAliasedRendering(tripleBufferG, antiAliasedRendering)
    // Unflagged plots are skipped and keep the pixels left in the buffer by earlier paints.
    for (
      plot <- plotsContainer.plots;
      if needsRepainting.getOrElse(plot, false)
    ) {
      plot.paintComponent(tripleBufferG, plotI18n)
      needsRepainting(plot) = false
    }
    tripleBufferG.dispose()

    g.drawImage(tripleBufferImage, null, 0, 0)

    // Overlays go onto g after the copy and never into the buffer, so an overlay change needs no
    // plot redraw.
    plotsContainer.controllers.foreach(plotController => plotController.paintControllerOverlay(g, plotI18n))
  }

  override def paintComponent(g: Graphics2D) {
    paintComponent(g, forceRepaint = false)
  }

  private def repaintAllPlots() {
    plotsContainer.plots.foreach(plot => needsRepainting(plot) = true)
    this.repaint()
  }

  private def repaintPlot(plot: Plot) {
    needsRepainting(plot) = true
    this.repaint()
  }

  reactions += {

    // Listening to the plot and its controller lets their events reach these reactions.
    case PlotAdded(plot) => {
      listenTo(plot)
      plotsContainer.controllerForPlot(plot).foreach(controller => listenTo(controller))
      repaintPlot(plot)
    }

    case ActionEvent(`antiAliasedRenderingAction`, _) => {
      repaintAllPlots()
    }

    case PlotChanged(plot) => {
      repaintPlot(plot)
    }

    case PlotOverlayChanged(source) => {
      this.repaint()
    }

  }

  def popupMenuItems: List[MenuItem] = {
    List(
      info.td.scalaplot.utils.PopupMenu.newCheckMenuItem(antiAliasedRenderingAction)
    )
  }

  def addPlot(plot: Plot, createControllerFunc: Plot => PlotController = new PlotController(_)) {
    plotsContainer.addPlot(plot, createControllerFunc)
  }
  
}
