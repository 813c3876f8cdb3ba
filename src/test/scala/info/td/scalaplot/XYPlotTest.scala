package info.td.scalaplot

import java.awt.Color
import org.junit.Assert._
import org.junit.Test
import FigureTesting._

class XYPlotTest {
  @Test def dataFittedWithTicksLabelsTitleAndLegend() {
    val figure = new DemoPlotWithLabelsAndLegend
    val plot = figure.plotsContainer.plots.head
    val image = paint(figure, 600, 400)
    assertEquals(DataRange(-500, 999), plot.axisX.dataRange)
    assertEquals(plot.parts.map(_.dataProvider.dataBoundsY: DataRange).reduce(_ union _), plot.axisY.dataRange)

    def dark(c: Color) = c.getRed < 100 && c.getGreen < 100 && c.getBlue < 100
    // data area 80..580 x 20..350: title above, tick labels and x label below, y labels left
    assertTrue(countPixels(image, 0, 0, 600, 20)(c => c.getBlue > 200 && c.getRed < 100) > 20)
    assertTrue(countPixels(image, 0, 352, 600, 368)(dark) > 20)
    assertTrue(countPixels(image, 0, 380, 600, 400)(dark) > 20)
    assertTrue(countPixels(image, 20, 20, 78, 350)(dark) > 20)
    assertTrue(countPixels(image, 0, 20, 18, 350)(dark) > 20)
    // minor ticks light gray, major ticks black, along the bottom edge
    assertTrue(countPixels(image, 80, 348, 580, 349)(_ == Color.LIGHT_GRAY) > 20)
    assertTrue(countPixels(image, 80, 347, 580, 348)(_ == Color.BLACK) >= 3)
    // the legend box of the part titles at the top right
    assertTrue(countPixels(image, 480, 26, 574, 60)(_ == new Color(240, 240, 240)) > 500)
  }
}
