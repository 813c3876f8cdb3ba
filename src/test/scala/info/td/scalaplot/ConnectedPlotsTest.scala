/*
 * Checks how DemoConnectedPlots is linked: all three plots share x, the second and third share y,
 * and the first and third share the cross hair. It also checks that a visibility check box stays
 * bound to its holder in both directions.
 */
package info.td.scalaplot

import java.awt.event.MouseEvent
import javax.swing.JCheckBox
import org.junit.Assert._
import org.junit.Test
import FigureTesting._

class ConnectedPlotsTest {
  @Test def xIsLinkedAcrossAllYAcrossTwoAndThreeAndTheCrossHairAcrossOneAndThree() {
    val figure = new DemoConnectedPlots
    val plots = figure.plots
    paint(figure, 400, 600)
    // The first plot's y range is kept so the test can show that setting the second plot's y range
    // leaves it untouched.
    val yOfFirst = plots(0).axisY.dataRange
    plots(2).axisX.setDataRange(DataRange(10, 20))
    assertEquals(List.fill(3)(DataRange(10, 20)), plots.map(_.axisX.dataRange).toList)
    plots(1).axisY.setDataRange(DataRange(-1, 1))
    assertEquals(List(yOfFirst, DataRange(-1, 1), DataRange(-1, 1)), plots.map(_.axisY.dataRange).toList)

    // pointing at the first plot shows the cross hair on it and the third, at the second on it alone
    def crossHairs() = {
      val image = paint(figure, 400, 600)
      // For each plot, looks for gray in a 3-by-1 pixel strip around x 200, just below the top of
      // that plot's data area; a single gray pixel there counts as a cross hair.
      plots.map(plot => countPixels(image, 199, plot.screenDataBounds.top.toInt + 5, 202, plot.screenDataBounds.top.toInt + 6)(isGray) > 0).toList
    }
    mouse(figure, MouseEvent.MOUSE_MOVED, 200, 100)
    assertEquals(List(true, false, true), crossHairs())
    mouse(figure, MouseEvent.MOUSE_MOVED, 200, 300)
    assertEquals(List(false, true, false), crossHairs())
  }

  @Test def checkBoxesAreBoundBothWays() {
    val figure = new DemoConnectedPlots
    val checkBox = new JCheckBox("", true)
    figure.graph2Visible.bindToCheckBox(checkBox)
    // The check box is changed and read on the event thread, where its listeners run.
    onEventThread(checkBox.setSelected(false))
    assertFalse(figure.graph2Visible.get)
    figure.graph2Visible.set(true)
    assertTrue(onEventThread(checkBox.isSelected))
  }
}
