package info.td.scalaplot

import java.awt.Color

import info.td.scalaplot.utils._

import scala.swing.Graphics2D

/**
  * This is a specialization of [[PlotPart]] for the case that the [[PlotPart]] is a line plot.
  */
abstract class LinePlotPart(dataProvider: PlotPartDataProvider, plot: Plot) extends PlotPart(dataProvider) {
  /**
    * Styling properties of the line to be drawn. May be overridden.
    * @return The properties.
    */
  def linePlottingProperties: LinePlottingProperties = LinePlottingProperties()
  /**
    * Creates a pick info to be displayed if the mouse is close to the mathematical position
    * denoted `point`.
    *
    * @param point The data point defining the mathematical position of the pick.
    * @return The populated pick info.
    */
  def pickInfoFor(point: DataPoint)(implicit plotI18n: PlotI18n): PickInfo = {
    val closestScreenPoint = plot.screenPoint(point)
    val stringValue = strValue(point.y)
    // An empty title shows only the value, avoiding a leading ": ".
    val pickString = if (plotTitle.string.isEmpty) stringValue else plotTitle.string + ": " + stringValue
    val color = linePlottingProperties.lineStyle.color
    // The font colour is chosen against the line colour with 1 / alpha = 1.25, matching the 0.8
    // translucent background below.
    val alpha = 0.8f
    val fontColor = Graphics2DUtils.readableForegroundColorForBackground(color, 1 / alpha)
    val string = new RichString(pickString, FontProperties(color = fontColor)) with RichString.TranslucentBackground {
      val background = TranslucentRectangleProperties(color, alpha, Color.BLACK, 1f)
    }
    PickInfo(closestScreenPoint, string)
  }
  override def plotLegendPart(g: Graphics2D, referencePoint: ScreenPoint): ScreenPoint = {
    val x = referencePoint.x + 2
    // The sample line sits at half the title font size plus 2 px, roughly level with the title
    // text.
    val lineY = referencePoint.y + plotTitle.properties.size / 2 + 2

    // Points at x, x + 10 and x + 19 draw a 19 px sample of the line style.
    val plotter = new ContinuousLinePlotter(g, plot, linePlottingProperties)
    plotter.addScreenPoint(ScreenPoint(x, lineY))
    plotter.addScreenPoint(ScreenPoint(x + 10, lineY))
    plotter.addScreenPoint(ScreenPoint(x + 19, lineY))
    // The title starts 23 px after x, leaving 4 px between the sample line and the text.
    val titleOffset = 23
    plotTitle.drawTopLeftAligned(g, ScreenPoint(x + titleOffset, referencePoint.y))

    // The returned corner adds 1 px right of the title width and 2 px below the font size.
    ScreenPoint(referencePoint.x + titleOffset + plotTitle.setFontAndGetWidth(g) + 1, referencePoint.y + plotTitle.properties.size + 2)
  }
}
