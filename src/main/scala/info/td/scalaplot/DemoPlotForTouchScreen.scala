/*
 * The same labelled demo figure, but driven by a touch-device controller.
 */
package info.td.scalaplot

import figure.FigureControllerTouchDevice

class DemoPlotForTouchScreen extends DemoPlotWithLabelsAndLegend {
  override
  def createController() = new FigureControllerTouchDevice(this, uiI18n)
}
