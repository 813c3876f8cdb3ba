/*
 * Builds and shows the demo window: main queues window creation on the Swing event thread, and
 * demoTabs assembles a tabbed pane of five figures. Each private helper first creates its figure,
 * then the Swing controls it binds to that figure, and then adds those controls around the panel
 * from wrappedInJPanel at BorderLayout edges. DemoTest calls demoTabs directly, so the tabs can be
 * checked without opening a window.
 */
package info.td.scalaplot

import java.awt.{Adjustable, BorderLayout}
import javax.swing._

/**
 * The demo program: one window with a tab for each demo figure, each given the Swing parts it asks
 * for.
 */
object Demo {
  def main(args: Array[String]) {
    // invokeLater returns at once, and the block runs later on the event thread, where Swing
    // components are meant to be created and shown.
    SwingUtilities.invokeLater(new Runnable {
      def run() {
        val frame = new JFrame("info.td.scalaplot demo")
        // Closing this window ends the whole program.
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE)
        frame.add(demoTabs())
        frame.setSize(800, 600)
        frame.setVisible(true)
      }
    })
  }

  def demoTabs(): JTabbedPane = {
    val tabs = new JTabbedPane
    tabs.addTab("Labels and legend", new DemoPlotWithLabelsAndLegend().wrappedInJPanel())
    tabs.addTab("Touch screen", touchScreenDemo())
    tabs.addTab("Connected plots", connectedPlotsDemo())
    tabs.addTab("Changing data", changingDataDemo())
    tabs.addTab("Trampoline", trampolineDemo())
    tabs
  }

  private def touchScreenDemo() = {
    val figure = new DemoPlotForTouchScreen
    val toolbar = new JToolBar
    // The figure fills the toolbar with its own control actions; DemoTest counts five toggle
    // buttons in this tab.
    figure.populateToolbarWithFigureControlActions(toolbar)
    val panel = figure.wrappedInJPanel()
    panel.add(toolbar, BorderLayout.NORTH)
    panel
  }

  private def connectedPlotsDemo() = {
    val figure = new DemoConnectedPlots
    val checkBoxes = new JPanel
    // Each check box starts from its holder's current value, and bindToCheckBox then keeps the two
    // in step in both directions. The index is zero-based, so the labels run from Graph 1 to Graph
    // 3.
    for ((holder, index) <- List(figure.graph1Visible, figure.graph2Visible, figure.graph3Visible).zipWithIndex) {
      val checkBox = new JCheckBox("Graph " + (index + 1) + " visible", holder.get)
      holder.bindToCheckBox(checkBox)
      checkBoxes.add(checkBox)
    }
    val panel = figure.wrappedInJPanel()
    panel.add(checkBoxes, BorderLayout.SOUTH)
    panel
  }

  private def changingDataDemo() = {
    // Allows 0 to 10000 points and starts at 1000; the figure gets only the slider's model, and
    // ChangingDataTest shows that moving the slider to 10000 gives the plot 10000 points.
    val numberOfPointsSlider = new JSlider(0, 10000, 1000)
    val fpsLabel = new JLabel
    // The figure writes its frames-per-second text into this holder, and the binding copies that
    // text into the label.
    val fpsLabelHolder = new StringHolder("")
    fpsLabelHolder.bindToJLabel(fpsLabel)
    val figure = new DemoChangingDataFigure(numberOfPointsSlider.getModel, fpsLabelHolder)
    val horizontalScrollBar = new JScrollBar(Adjustable.HORIZONTAL)
    val verticalScrollBar = new JScrollBar(Adjustable.VERTICAL)
    // The figure keeps both bars matched to the visible part of its data, as ChangingDataTest
    // checks.
    figure.setScrollBars(horizontalScrollBar, verticalScrollBar)
    val controls = new JPanel(new BorderLayout)
    controls.add(horizontalScrollBar, BorderLayout.NORTH)
    controls.add(numberOfPointsSlider, BorderLayout.CENTER)
    controls.add(fpsLabel, BorderLayout.EAST)
    val panel = figure.wrappedInJPanel()
    panel.add(verticalScrollBar, BorderLayout.EAST)
    panel.add(controls, BorderLayout.SOUTH)
    panel
  }

  private def trampolineDemo() = {
    val figure = new TrampolineFigure
    val scrollBar = new JScrollBar(Adjustable.HORIZONTAL)
    figure.setScrollBar(scrollBar)
    val controls = new JPanel(new BorderLayout)
    controls.add(scrollBar, BorderLayout.NORTH)
    // The trampoline is a scala.swing component, so its Swing peer is what goes into the Java
    // layout.
    controls.add(figure.trampoline.peer, BorderLayout.CENTER)
    val panel = figure.wrappedInJPanel()
    panel.add(controls, BorderLayout.SOUTH)
    panel
  }
}
