/*
 * Runs the changing-data figure with a real slider, label and scroll bars, painting it into an
 * image so that it updates. The test then checks that the plot redraws, and checks the scroll bar
 * proportions, the point count, the data range and the frames-per-second text.
 */
package info.td.scalaplot

import java.awt.Adjustable
import javax.swing.{JLabel, JScrollBar, JSlider}
import org.junit.Assert._
import org.junit.Test
import scala.swing.Reactor
import FigureTesting._

class ChangingDataTest {
  @Test def sliderSetsThePointsEachPaintRedrawsAndTheLabelShowsFramesPerSecond() {
    val slider = new JSlider(0, 10000, 1000)
    val (label, fps) = (new JLabel, new StringHolder(""))
    fps.bindToJLabel(label)
    val figure = new DemoChangingDataFigure(slider.getModel, fps)
    val plot = figure.plotsContainer.plots.head
    val (horizontal, vertical) = (new JScrollBar(Adjustable.HORIZONTAL), new JScrollBar(Adjustable.VERTICAL))
    figure.setScrollBars(horizontal, vertical)
    // Counts the PlotChanged events that the plot publishes; a nonzero count after painting shows
    // that painting made the plot change.
    val redraws = new Reactor {
      var count = 0
      listenTo(plot)
      reactions += {
        case PlotChanged(_) => count += 1
      }
    }
    paint(figure)
    assertTrue(redraws.count > 0)

    // the vertical bar runs from the top: the upper half of the data is at its start
    val total = plot.totalYDataRangeHolder.get
    // Showing the upper half of the data puts the vertical bar's value at its start and makes its
    // visible amount half its maximum.
    plot.axisY.setDataRange(DataRange(total.center, total.maximum))
    assertEquals(0.0, vertical.getValue.toDouble / vertical.getMaximum, 1e-6)
    assertEquals(0.5, vertical.getVisibleAmount.toDouble / vertical.getMaximum, 1e-6)

    slider.setValue(10000)
    // lastUpdate is moved 2000 earlier before painting; the asserts after this paint show that the
    // paint applied the slider's 10000 points.
    figure.lastUpdate -= 2000
    paint(figure)
    assertEquals(10000, plot.parts.head.dataProvider.numberOfPoints)
    assertEquals(DataRange(-1920, 2120), plot.totalXDataRangeHolder.get)
    // The total x range -1920..2120 is 4040 long, and the bar shows 440 of it as visible.
    assertEquals(440.0 / 4040, horizontal.getVisibleAmount.toDouble / horizontal.getMaximum, 1e-6)
    // One decimal digit, after a dot or a comma depending on the locale; the label has to be read
    // on the event thread.
    assertTrue(fps.get.matches("[0-9]+[.,][0-9]"))
    assertEquals(fps.get, onEventThread(label.getText))
  }
}
