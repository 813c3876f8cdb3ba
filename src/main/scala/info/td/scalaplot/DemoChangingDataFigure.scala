/*
 * Shows a spiral plot whose point count follows a Swing range model, and measures the repaint
 * rate: every paint counts a frame and then notifies the data provider of a change.
 */
package info.td.scalaplot

import figure.Figure
import javax.swing.{JScrollBar, BoundedRangeModel}
import java.util.Date
import java.awt.Graphics2D

class DemoChangingDataFigure(numberOfPointsModel: BoundedRangeModel, fpsLabelHolder: StringHolder) extends Figure {
  var lastUpdate = new Date().getTime()
  var framesSinceLastUpdate = 0

  private val dataProvider = new DemoSpiralDataProvider {
     // Read on each call, so moving the range model changes the point count while the figure is
     // running.
     override def numberOfPoints = DemoChangingDataFigure.this.numberOfPointsModel.getValue()
   }
  private val plot = new DemoXYPlot(dataProvider)
  addPlot(plot)
  plot.coverWholeFigure(this)
  plot.fitDataToScreen()
  plot.deleteZoomHistory()

  override def paintComponent(g: Graphics2D) {
    super.paintComponent(g)
    requestRepaintAndUpdateFPS()
  }

  private def requestRepaintAndUpdateFPS() {
    framesSinceLastUpdate += 1
    val now = new Date().getTime()
    val timeDifference = (now-lastUpdate)/1000.0

    // Publishes only after more than a second has passed; for example, 45 frames over 1.5 s gives
    // "30.0", and then the counting restarts.
    if (timeDifference>1.0) {
      fpsLabelHolder.set( "%.1f".format(framesSinceLastUpdate/timeDifference))
      lastUpdate = now
      framesSinceLastUpdate = 0
    }
    dataProvider.changed()
  }

  def setScrollBars(horizontalScrollBar: JScrollBar, verticalScrollBar: JScrollBar) {
      plot.embraceHorizontalScrollBar(horizontalScrollBar)
      plot.embraceVerticalScrollBar(verticalScrollBar)
    }

}
