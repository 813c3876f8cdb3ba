package info.td.scalaplot

import org.junit.Assert._
import org.junit.Test
import FigureTesting._

class SnakePlotTest {
  @Test def denseDataIsDrawnAsOneVerticalLinePerColumnAndSparseDataPointByPoint() {
    val figure = new TrampolineFigure
    val plot = figure.plot
    val image = paint(figure, 780, 300)
    val part = plot.parts.head.asInstanceOf[SnakePlotPart]
    val lines = new VerticalLinesComputer().computeCompressedVerticalLines(plot.axisX, plot.axisY, part.dataProvider)
    // lines stand on the centers of the 680 pixel columns, a column of NaN only has none
    val columns = lines.map(_.x).distinct
    assertTrue(columns.size > 500 && columns.size < 680 && columns.forall(x => x > 80 && x < 760 && x % 1 > 0.49))
    // the first column holds the first point, which lies on its left edge and is its lowest
    assertEquals(plot.axisY.screenValue(part.dataProvider.yValue(0)), lines.head.maximumY, 1e-9)
    // points 401 to 499 are NaN: a line resumes unconnected after them
    assertTrue(lines.tail.exists(!_.isConnectedToPreviousLine))

    def markers(image: java.awt.image.BufferedImage) = countPixels(image, 90, 30, 400, 240)(c => c.getRed < 60 && c.getGreen < 60 && c.getBlue < 60)
    assertEquals(0, markers(image))
    plot.axisX.setDataRange(DataRange(0, 100))
    assertTrue(markers(paint(figure, 780, 300)) > 100)
  }
}
