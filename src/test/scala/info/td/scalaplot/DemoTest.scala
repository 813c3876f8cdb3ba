/*
 * Builds the demo tabs on the event thread and checks which figure class each tab holds and how
 * many of each Swing control it has.
 */
package info.td.scalaplot

import javax.swing._
import org.junit.Assert._
import org.junit.Test
import scala.swing.Component
import figure.Figure
import trampoline.Trampoline
import FigureTesting._

class DemoTest {
  @Test def theDemoHasATabForEachDemoFigureWithTheSwingPartsItAsksFor() {
    val tabs = onEventThread(Demo.demoTabs())
    // Component.wrap returns the scala.swing wrapper of each JComponent, which lets the figures be
    // matched as Figure instances.
    def wrapped(tab: Int) = find[JComponent](tabs.getComponentAt(tab)).map(Component.wrap(_))
    val figures = (0 until tabs.getTabCount).flatMap(wrapped(_).collect { case figure: Figure => figure.getClass })
    assertEquals(List(classOf[DemoPlotWithLabelsAndLegend], classOf[DemoPlotForTouchScreen], classOf[DemoConnectedPlots],
      classOf[DemoChangingDataFigure], classOf[TrampolineFigure]), figures.toList)
    assertEquals(5, find[JToggleButton](tabs.getComponentAt(1)).size)
    assertEquals(3, find[JCheckBox](tabs.getComponentAt(2)).size)
    // The changing-data tab has one slider, one frames-per-second label and two scroll bars.
    assertEquals(List(1, 1, 2), List(find[JSlider](tabs.getComponentAt(3)).size, find[JLabel](tabs.getComponentAt(3)).size,
      find[JScrollBar](tabs.getComponentAt(3)).size))
    assertEquals(1, find[JScrollBar](tabs.getComponentAt(4)).size)
    assertEquals(1, wrapped(4).count(_.isInstanceOf[Trampoline]))
  }
}
