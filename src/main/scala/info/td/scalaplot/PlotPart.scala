package info.td.scalaplot

import java.awt.Graphics2D

import info.td.scalaplot.utils._

import scala.swing.Publisher

/**
  * This is the abstract base class for all view classes.
  */
abstract class PlotPart(val dataProvider: PlotPartDataProvider) extends Publisher {
  // Every part subscribes to its own provider at construction, so data changes reach it without
  // callers wiring this up.
  listenTo(dataProvider)
  // Provider data changes are re-published as PlotPartChanged carrying this part, so listeners of
  // the part learn of them without subscribing to the provider.
  reactions += {
    case PlotPartDataChanged ⇒ publish(new PlotPartChanged(this))
  }
  /**
    * The title of this `PlotPart` to be displayed in a plot legend.
    * @return The title.
    */
  def plotTitle: RichString = RichString("")
  /**
    * Formats a value via `ValueFormatter.valueString()` into a string displaying
    * maximal five digits.
    * @param value The value to be formatted.
    * @param plotI18n [[utils.PlotI18n]] providing localization for the formating of the value.
    * @return The formatted value string.
    */
  def strValue(value: Double)(implicit plotI18n: PlotI18n) = ValueFormatter.valueString(value, 5)(plotI18n.locale)
  /**
    * This method actually paints the plot part via the specified graphics 2D context.
    * It is called from [[paintComponent]].
    * @param g The graphics context to draw to.
    */
  def paintPlotPart(g: Graphics2D)
  /**
   * Painting always goes through paintPlotPart; overriding this method instead would bypass the
   * subclass drawing.
   */
  def paintComponent(g: Graphics2D): Unit = paintPlotPart(g)
  /**
    * This method should return some short information about what the mouse is currently pointing at.
    * @param where The position of the mouse cursor in pixels.
    * @param plotI18n The implicit [[utils.PlotI18n]] to be used.
    * @return An optional object holding the ready-formatted information string and the position it relates to.
    */
  def pick(where: ScreenPoint)(implicit plotI18n: PlotI18n): Option[PickInfo] = None
  /**
    * Draws a legend for plot parts that are listed in the plot legend box.
    * @param g The graphics context to draw to.
    * @param referencePoint The top-left point where the legend should start drawing.
    * @return The bottom-right corner of this part of the plot legend as actually used by this method.
    */
  def plotLegendPart(g: Graphics2D, referencePoint: ScreenPoint): ScreenPoint
}
