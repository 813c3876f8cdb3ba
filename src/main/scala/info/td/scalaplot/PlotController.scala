/*
 * Turns mouse input on a plot into zooming, dragging and cross-hair picking, and paints the
 * matching overlay. Gesture state lives in a value holder. A start handler stores a zoom-rectangle
 * or drag state, drag events update or apply it, and finish or cancel resets it to idle. Any
 * change to that state or to the cross-hair position publishes an overlay-changed event so the
 * view can repaint.
 */
package info.td.scalaplot

import info.td.scalaplot.utils.Graphics2DHelpers._
import info.td.scalaplot.utils.{PlotI18n, PopupMenu, TranslucentRectangleProperties, UII18n}

import java.awt.{Color, Graphics2D}
import java.awt.geom._
import scala.swing._
import PopupMenu._
import info.td.scalaplot.utils.Graphics2DUtils._

class PlotController(plot: Plot) extends Publisher {
  private val actionInProgressHolder  : ValueHolder[ActionInProgress] = new ValueHolder(NoActionInProgress)
  /**
   * The cross-hair is stored in data coordinates, not screen coordinates, so linked controllers
   * can share the same value.
   */
  private val crossHairPositionHolder : ValueHolder[Option[DataPoint]] = new ValueHolder(None)

  listenTo(actionInProgressHolder)
  listenTo(crossHairPositionHolder)
  reactions += {
    // Reference equality limits repaint requests to changes from this controller's own two
    // holders.
    case ValueChanged(sender) if (sender eq actionInProgressHolder) || (sender eq crossHairPositionHolder) => requestOverlayRepaint()
  }

  def linkCrossHairWith(other: PlotController): Unit = {
    // Linking both ways means moving the cross-hair in either plot updates the other.
    crossHairPositionHolder.bidirectionallyLinkWith(other.crossHairPositionHolder)
  }

  private def setActionInProgress(action: ActionInProgress) : Unit = actionInProgressHolder.set(action)
  private def actionInProgress : ActionInProgress = actionInProgressHolder.get

  private def requestOverlayRepaint(): Unit = {
    publish(PlotOverlayChanged(plot))
  }

  def handleMouseWheelMoved(point: ScreenPoint, rotation: Int, isShiftDown: Boolean, isControlDown: Boolean) {
    // A positive rotation gives +0.2, while zero or negative gives -0.2.
    val zoom: Double = if (rotation > 0) 0.2 else -0.2

    // Shift zooms only X and Control zooms only Y. Both keys or neither zoom both axes.
    val (zoomX,zoomY) = (isShiftDown, isControlDown) match {
      case (false, false) => (zoom, zoom)
      case (false, true) => (0.0, zoom)
      case (true, false) => (zoom, 0.0)
      case (true, true) => (zoom, zoom)
    }

    plot.zoom(point.x, point.y, zoomX, zoomY)
  }

  def handleZoomRectangleStart(point: ScreenPoint): Unit = {
    // The rectangle starts empty, with origin and corner at the same point.
    setActionInProgress(ZoomRectangleActionInProgress(plot, point, point))
  }

  def handleDragStart(point: ScreenPoint): Unit = {
    // The axes are copied and the data values under the pointer recorded, so later drag events are
    // measured against the mapping at drag start rather than the axes already moved by the drag.
    setActionInProgress(DragActionInProgress(plot, plot.axisX.axisCopy, plot.axisX.dataValue(point.x), plot.axisY.axisCopy, plot.axisY.dataValue(point.y)))
  }

  def handleFinishAction(): Unit = {
    actionInProgress match {
      case z : ZoomRectangleActionInProgress =>
        val zoomRectangle = z.zoomRectangle
        handleCancelAction()
        // The overlay is cleared first, then the zoom runs only if both sides exceed 5 pixels. A
        // 5x40 rectangle from a click-like drag is ignored.
        if (zoomRectangle.width>5 && zoomRectangle.height>5 )
          plot.zoom(zoomRectangle)
      case _ =>
        handleCancelAction()
    }
  }

  def handleCancelAction(): Unit = {
    setActionInProgress(NoActionInProgress)
  }

  def handleMouseDragged(point: ScreenPoint): Unit = {
    actionInProgress match {
      case z : ZoomRectangleActionInProgress =>
        // The origin is kept and only the corner follows the pointer. Each new state triggers an
        // overlay repaint.
        setActionInProgress(ZoomRectangleActionInProgress(plot, z.origin, point))
      case d : DragActionInProgress =>
        // Both the start value and the current pointer value use the old axes, so repeated drag
        // events do not compound.
        plot.drag(d.oldAxisX.dataRange, d.dataX, d.oldAxisX.dataValue(point.x), d.oldAxisY.dataRange, d.dataY, d.oldAxisY.dataValue(point.y))
      case _ =>
    }
  }

  def setCrossHairPosition(position: Option[ScreenPoint]): Unit = {
    // None hides the cross-hair; a screen point is converted to data coordinates through the
    // current axes.
    crossHairPositionHolder.set(position.map(screenPoint => DataPoint(plot.axisX.dataValue(screenPoint.x), plot.axisY.dataValue(screenPoint.y))))
  }

  /**
   * Undo is enabled according to canUndoZoom at the moment the list is built.
   */
  def menuItems(implicit i18n: UII18n): List[MenuItem] = {
    List(
      newMenuItem(i18n.message("fit.graph"))(plot.fitDataToScreen()),
      newMenuItem(i18n.message("fit.graph.y"))(plot.fitYToScreen()),
      newMenuItem(i18n.message("undo.zoom"), plot.canUndoZoom)(plot.undoZoom())
    )
  }

  /**
   * The picker is drawn after the rectangle, so it appears on top.
   */
  def paintControllerOverlay(g: java.awt.Graphics2D, plotI18n: PlotI18n): Unit = {
    // Zoom Rectangle
    maybeDrawZoomRectangle(g)

    // Cross hair and picked values
    maybeDrawPicker(g, plotI18n)
  }

  private def maybeDrawZoomRectangle(implicit g: Graphics2D): Unit = {
    def rectangleProperties : TranslucentRectangleProperties =
      TranslucentRectangleProperties(fillColor = Color.BLUE, fillAlpha = 0.1f)

    actionInProgress match {
      case z: ZoomRectangleActionInProgress => rectangleProperties.draw(g, z.zoomRectangle)
      case _ =>
    }
  }

  private def maybeDrawPicker(implicit g: Graphics2D, plotI18n: PlotI18n): Unit = crossHairPositionHolder.get match {
    case Some(position) =>
      g.setColor(Color.GRAY)
      val screenX = plot.axisX.screenValue(position.x).snappedToPixelCenter
      val bounds = plot.screenDataBounds
      // The vertical line is drawn only when its x lies within the data area.
      if (bounds.isHorizontalHit(screenX))
        g.draw(new Line2D.Double(screenX, bounds.top, screenX, bounds.bottom))

      // Every plot part may return picks for the cross-hair point. Markers and labels are clipped
      // to the data area, with each label placed 5 pixels right of its marker.
      val picks = plot.parts.flatMap(_.pick(plot.screenPoint(position))(plotI18n))
      withClipDo(g, plot.screenDataBounds){
        picks.foreach{ pick =>
          new PointStyleDiamond(color = Color.RED, width = 2).drawPoint(g, pick.position)
          pick.string.drawCenterLeftAligned(g, new ScreenPoint(pick.position.x + 5, pick.position.y))
        }
      }

    case None =>
  }
}
