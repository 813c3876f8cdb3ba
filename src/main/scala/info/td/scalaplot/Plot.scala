/*
 * Holds a plot's parts, its two axes and its screen rectangles, paints them onto a Graphics2D, and
 * handles zooming, dragging and scroll bars. Events from parts and axes arrive through reactions
 * and are republished as PlotChanged. Part changes also drop the cached total data ranges that the
 * scroll bar models are built on. Zoom, drag and setDataRanges go through updateAxes, so the axes'
 * own events are ignored during the batch and one PlotChanged follows it. Zoom history is a stack:
 * rememberZoom pushes the current ranges and undoZoom pops them back.
 */
package info.td.scalaplot

import javax.swing._
import java.awt.{List => _, _}
import image.BufferedImage
import info.td.scalaplot.utils._
import info.td.scalaplot.figure.Figure
import swing.event.Event
import swing.Publisher

import info.td.scalaplot.trampoline.Trampoline

class Plot extends DataToScreenTransformer with Publisher {
  reactions += {
    // A part's data may have changed, so both cached totals are invalidated and recompute on their
    // next read.
    case e:PlotPartChanged => {
      totalXDataRangeHolder.invalidate()
      totalYDataRangeHolder.invalidate()
      publish(new PlotChanged(this))
    }

    case e:AxisChanged => {
      publish(new PlotChanged(this))
    }
  }

  def title: RichString = RichString("")
  def xLabel: RichString = RichString("")
  def yLabel: RichString = RichString("")

  def backgroundColor: Color = Color.WHITE
  def dataBorderColor: Color = Color.DARK_GRAY
  def plotBorderColor: Color = Color.BLACK

  /**
   * Keeps this fixed rectangle until coverWholeFigure sets the figure's bounds.
   */
  val screenPlotBoundsHolder: ScreenRectangleHolder = new ScreenRectangleHolder(ScreenRectangle.absolute(0.0, 100.0, 0.0, 100.0))

  def screenPlotBounds: ScreenRectangle = screenPlotBoundsHolder
  /**
   * Computed from the plot bounds, and follows them when they change.
   */
  val screenDataBounds: ScreenRectangle = screenPlotBounds.expanded(-80, -20, -20, -50)

  /**
   * Gives the axis the data area as its screen extent and subscribes, so its AxisChanged events
   * reach reactions.
   */
  def initAxis(axis: Axis) {
    axis.setScreenBounds(screenDataBounds)
    listenTo(axis)
  }

  def createAxisX(): AxisX = new LinearAxisX
  /**
   * Built on first use through the overridable factory, so subclasses change the axis type by
   * overriding createAxisX, not this val.
   */
  final lazy val axisX: AxisX = {
    val axis = createAxisX()
    initAxis(axis)
    axis
  }

  def coverWholeFigure(figure: Figure) {
    screenPlotBoundsHolder.set(figure.screenBounds)
  }

  def createAxisY(): AxisY = new LinearAxisY
  final lazy val axisY: AxisY = {
    val axis = createAxisY()
    initAxis(axis)
    axis
  }

  /**
   * Asks each part for its y bounds within the given x range and merges them; fitYToScreen uses
   * this.
   */
  private def yDataRange(xDataRange: DataRange): Option[DataRange] = aggregatedDataRanges(parts map {_.dataProvider.dataBoundsY(xDataRange) })

  /**
   * Lazy because totalXDataRangeHolder is a val initialised further down the class body, so eager
   * evaluation here would see it as null.
   */
  private lazy val horizontalBoundedRangeModel: BoundedRangeModel = {
    new HorizontalVisibleRangeToBoundedRangeBridge(axisX.dataRangeHolder, totalXDataRangeHolder).boundedRangeModel
  }

  lazy val horizontalTrampoline = new Trampoline(horizontalBoundedRangeModel)

  def embraceHorizontalScrollBar(scrollBar: JScrollBar) {
    scrollBar.setModel(horizontalBoundedRangeModel)
    // Increments scale with the model's span: a span of 10000 gives a block step of 100 and a unit
    // step of 10.
    val range = horizontalBoundedRangeModel.getMaximum-horizontalBoundedRangeModel.getMinimum
    scrollBar.setBlockIncrement(range/100)
    scrollBar.setUnitIncrement(range/1000)
  }

  private lazy val verticalBoundedRangeModel: BoundedRangeModel = {
    new VerticalVisibleRangeToBoundedRangeBridge(axisY.dataRangeHolder, totalYDataRangeHolder).boundedRangeModel
  }
  def embraceVerticalScrollBar(scrollBar: JScrollBar) {
    scrollBar.setModel(verticalBoundedRangeModel)
    val range = verticalBoundedRangeModel.getMaximum-verticalBoundedRangeModel.getMinimum
    scrollBar.setBlockIncrement(range/100)
    scrollBar.setUnitIncrement(range/1000)
  }

  def drawPlotBackground(g: Graphics2D) {
    g.setColor(backgroundColor)
    g.fill(screenPlotBounds.snappedForFillInside())
  }

  def screenPoint(dataPoint: DataPoint): ScreenPoint = ScreenPoint(axisX.screenValue(dataPoint.x), axisY.screenValue(dataPoint.y))

  def drawPlotBorder(g: Graphics2D) {
    g.setColor(plotBorderColor)
    g.draw(screenPlotBounds.snappedForDrawInside())
  }

  def drawDataBorder(g: Graphics2D) {
    g.setColor(dataBorderColor)
    g.draw(screenDataBounds.snappedForDrawOutside())
  }

  def axisXPainter: AxisXPainter = new LinearAxisXPainter(this)
  def axisYPainter: AxisYPainter = new LinearAxisYPainter(this)

  def drawAxes(g: Graphics2D, plotI18n: PlotI18n) {
    axisXPainter.paint(g)(plotI18n)
    axisYPainter.paint(g)(plotI18n)
  }

  def drawLabels(g: Graphics2D) {
    title.drawTopCenterAligned(g, ScreenPoint(screenDataBounds.horizontalCenter, screenPlotBounds.top))
    xLabel.drawBottomCenterAligned(g, ScreenPoint(screenDataBounds.horizontalCenter, screenPlotBounds.bottom))

    // Rotates by -90 degrees about the label's anchor so the y label runs up the left edge. The
    // saved transform is restored so later drawing is not rotated.
    val oldTransform = g.getTransform
    g.rotate(-java.lang.Math.PI/2, screenPlotBounds.left, screenDataBounds.verticalCenter)
    yLabel.drawTopCenterAligned(g, ScreenPoint(screenPlotBounds.left, screenDataBounds.verticalCenter))
    g.setTransform(oldTransform)
  }

  /**
   * Filled by the first drawLegend that finds a titled part and reused afterwards. While it is
   * None the build is retried on each paint.
   */
  protected var cachedLegendImage: Option[BufferedImage] = None

  protected def getCachedLegendImage(g: Graphics2D): Option[BufferedImage] = {
    if (parts exists { ! _.plotTitle.string.isEmpty}) {
      val temporaryImage = Graphics2DUtils.createCompatibleImage(500, 2000)
      val temporaryG = temporaryImage.createGraphics
      Graphics2DUtils.setAntiAliasedRendering(temporaryG, enabled = true)
      temporaryG.setColor(new Color(240, 240, 240))
      // Src replaces pixels instead of blending, so the scratch image gets an opaque light grey
      // fill.
      temporaryG.setComposite(AlphaComposite.Src)
      temporaryG.fillRect(0, 0, temporaryImage.getWidth, temporaryImage.getHeight)

      // Each part draws its legend entry at x 0, two pixels below the bottom of the area used so
      // far. The rectangle from that reference point to the point the part returns is unioned into
      // the running bounds.
      val legendSize = parts.foldLeft(AbsoluteScreenRectangle(0, 0, 0, 0): ScreenRectangle) {
        (legendSizeSoFar: ScreenRectangle, plotPart: PlotPart) =>
          val referencePoint = ScreenPoint(0, legendSizeSoFar.bottom+2)
          val resultPoint = plotPart.plotLegendPart(temporaryG, referencePoint)
          (AbsoluteScreenRectangle(referencePoint, resultPoint)).union(legendSizeSoFar)
      }

      val legendImage: BufferedImage =
        // Four pixels larger than the legend so the scratch image fits at offset (1,1) inside a
        // one-pixel frame; an 80x30 legend gives an 84x34 image.
        Graphics2DUtils.createCompatibleImage(legendSize.width.toInt+4, legendSize.height.toInt+4)

      val legendBufferG = legendImage.createGraphics()
      legendBufferG.drawImage(temporaryImage, 1, 1, null)
      legendBufferG.setColor(Color.DARK_GRAY)
      legendBufferG.drawRect(0, 0, legendImage.getWidth-1, legendImage.getHeight-1)
      Some(legendImage)
    } else {
      None
    }
  }

  def drawLegend(g: Graphics2D) {
    if (cachedLegendImage.isEmpty)
      cachedLegendImage = getCachedLegendImage(g)
    cachedLegendImage foreach { legendImage =>
      // Anchored to the data area's top-right corner with a 6-pixel margin on both sides.
      g.drawImage(legendImage, screenDataBounds.right.toInt-6-legendImage.getWidth, screenDataBounds.top.toInt+6, null)
    }
  }

  /**
   * Steps run from background to legend, so each later layer covers the earlier ones.
   */
  def paintComponent(g: Graphics2D, plotI18n: PlotI18n) {
    drawPlotBackground(g)
    drawPlotBorder(g)

    drawDataBorder(g)
    drawAxes(g, plotI18n)
    drawLabels(g)

    for (part <- parts)
      part.paintComponent(g)

    drawLegend(g)
  }

  private var _parts: List[PlotPart] = Nil
  def parts: List[PlotPart] = _parts
  def addPlotPart(plotPart: PlotPart) {
    // Appending keeps painting and legend order the same as the order in which parts were added.
    _parts = _parts :+ plotPart
    listenTo(plotPart)
    publish(new PlotChanged(this))
  }

  /**
   * One undo step: the x and y data ranges as they were before a zoom.
   */
  private case class ZoomSetting(xBounds: DataRange, yBounds: DataRange)
  private var zoomHistory: List[ZoomSetting] = Nil

  def rememberZoom() {
    zoomHistory ::= new ZoomSetting(axisX.dataRange, axisY.dataRange)
  }

  def deleteZoomHistory() {
    zoomHistory = Nil
  }

  def canUndoZoom = ! zoomHistory.isEmpty

  // Runs the action without reacting to the axes' own change events, then publishes a single PlotChanged
  private def updateAxes[T](action: => T): T = {
    deafTo(axisX)
    deafTo(axisY)
    val result = action
    listenTo(axisX)
    listenTo(axisY)
    publish(new PlotChanged(this))
    result
  }

  def setDataRanges(rangeX: DataRange, rangeY: DataRange) {
    updateAxes {
      axisX.setDataRange(rangeX)
      axisY.setDataRange(rangeY)
    }
  }

  /**
   * Restores the newest saved ranges and drops them from the stack. An empty history does nothing,
   * and undoing pushes nothing.
   */
  def undoZoom() {
    zoomHistory match {
      case zoom :: rest => {
        setDataRanges(zoom.xBounds, zoom.yBounds)
        zoomHistory = rest
      }
      case _ => {}
    }
  }

  def zoom(screenX: Double, screenY: Double, zoomX: Double, zoomY: Double) {
    updateAxes {
      axisX.zoom(screenX, zoomX)
      axisY.zoom(screenY, zoomY)
    }
  }

  def drag(oldDataRangeX: DataRange, oldDataX: Double, newDataX: Double,
           oldDataRangeY: DataRange, oldDataY: Double, newDataY: Double) {
    updateAxes {
      axisX.drag(oldDataRangeX, oldDataX, newDataX)
      axisY.drag(oldDataRangeY, oldDataY, newDataY)
    }
  }

  /**
   * Saves the current ranges for undo first. The rectangle's left and right edges map to the x
   * range; its bottom and top map to the start and end of the y range.
   */
  def zoom(rectangle: ScreenRectangle) {
    rememberZoom()
    setDataRanges(new DataRange(axisX.dataValue(rectangle.left), axisX.dataValue(rectangle.right)),
                  new DataRange(axisY.dataValue(rectangle.bottom), axisY.dataValue(rectangle.top)))
  }

  /**
   * Skips invalid and zero-length ranges and unions the rest, so [0,5], [3,10] and [2,2] give
   * [0,10]. Returns None when nothing remains.
   */
  private def aggregatedDataRanges(dataRanges: Seq[DataRange]): Option[DataRange] = {
    val validRanges = dataRanges filter {bounds => bounds.isValidDataRange && bounds.length > 0}
    if (!validRanges.isEmpty)
      Some(validRanges.reduceLeft{_ union _})
    else
      None
  }

  private def totalXDataRange: Option[DataRange] = aggregatedDataRanges(parts map {_.dataProvider.dataBoundsX})
  private def totalYDataRange: Option[DataRange] = aggregatedDataRanges(parts map {_.dataProvider.dataBoundsY})

  /**
   * Falls back to 0..1 when no part has a usable x range, so the scroll bar bridge always has a
   * range.
   */
  val totalXDataRangeHolder = new CachingValueHolder[DataRange] {
    protected def recompute = totalXDataRange.getOrElse(new DataRange(0.0, 1.0))
  }

  val totalYDataRangeHolder = new CachingValueHolder[DataRange] {
    protected def recompute = totalYDataRange.getOrElse(new DataRange(0.0, 1.0))
  }

  /**
   * Acts only when both totals exist. Otherwise the axes stay unchanged and no history is pushed.
   */
  def fitDataToScreen() {
    for {
      rangeX <- totalXDataRange
      rangeY <- totalYDataRange
    } {
      rememberZoom()
      setDataRanges(rangeX, rangeY)
    }
  }

  /**
   * Fits y to the data visible in the current x range. It calls axisY directly rather than through
   * updateAxes, so the axis's own change event goes through reactions.
   */
  def fitYToScreen() {
    for (range <- yDataRange(axisX.dataRange)) {
      rememberZoom()
      axisY.setDataRange(range)
    }
  }
}
