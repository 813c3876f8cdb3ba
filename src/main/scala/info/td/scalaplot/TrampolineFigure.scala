/*
 * Shows two snake-plot curves sampled over ten million indices, with an initial X window of 0 to
 * 20000, and then fits Y. It exposes the plot's horizontal trampoline and can tie a scroll bar to
 * the X axis.
 */
package info.td.scalaplot

import figure.Figure
import java.awt.Color
import javax.swing.JScrollBar
import utils.RichString

class TrampolineFigure extends Figure {
  val plot = new Plot {

    val plotPart1 = new SnakePlotPart(new SnakePlotPartDataProvider {
      val range = (0.0 until 1e7 by 1.0)
      def yValue(index: Int) = {
        // Gaps appear where index mod 500 exceeds 400 or index mod 200 exceeds 195: index 450 and
        // index 197 give NaN, while index 300 gives a value.
        if (index % 500 >400 || index % 200>195) Double.NaN else 500 * math.sin(index / 43.0) - 200 * math.cos(index/50.0)
      }
    }, this) {
      override val linePlottingProperties = LinePlottingProperties(LineStyleSimple(width = 1f, color = Color.GRAY),
                                    new PointStyleRectangle(color = Color.BLACK))
      // The title text is built once, at construction, from the provider's point count.
      override val plotTitle = new RichString("simple sinus line, "+dataProvider.numberOfPoints+" points")
    }
    addPlotPart(plotPart1)

    val plotPart2 = new SnakePlotPart(new SnakePlotPartDataProvider {
      val range = (0.0 until 1e7 by 1.0)
      def yValue(index: Int) = 200 * math.cos(index / 500.0) + 100 * math.sin(index / 320.0)
    }, this) {
      override val linePlottingProperties = LinePlottingProperties(LineStyleSimple(width = 2f, color = Color.BLUE),
                                  PointStyleNone)
      override val plotTitle = new RichString("combined sinus, "+dataProvider.numberOfPoints+" points")
    }
    addPlotPart(plotPart2)

  }

  def trampoline = plot.horizontalTrampoline

  def setScrollBar(horizontalScrollBar: JScrollBar) {
    plot.embraceHorizontalScrollBar(horizontalScrollBar)
  }

  addPlot(plot)
  plot.coverWholeFigure(this)
  plot.axisX.setDataRange(new DataRange(0, 20000))
  plot.fitYToScreen()
  plot.deleteZoomHistory()

}
