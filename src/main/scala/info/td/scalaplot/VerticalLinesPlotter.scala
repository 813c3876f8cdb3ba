/*
 * Draws each column line as a vertical segment and, for a connected line whose y span misses the
 * previous one's, a segment joining their nearest ends.
 */
package info.td.scalaplot

import java.awt.Graphics2D

private[scalaplot] class VerticalLinesPlotter(g:Graphics2D, linePlottingProperties:LinePlottingProperties) {

  def plot(lines:Seq[VerticalLine]) {
    // Placeholder, only read if the first line claims a connection.
    var lastLine = new VerticalLine(0, 0, false)
    for (line <- lines) {
      if (line.isConnectedToPreviousLine) {
        if (lastLine.maximumY < line.minimumY) {
          linePlottingProperties.lineStyle.drawLine(g, ScreenPoint(lastLine.x, lastLine.maximumY), ScreenPoint(line.x, line.minimumY))
        } else if (lastLine.minimumY > line.maximumY) {
          linePlottingProperties.lineStyle.drawLine(g, ScreenPoint(lastLine.x, lastLine.minimumY), ScreenPoint(line.x, line.maximumY))
        }
      }
      linePlottingProperties.lineStyle.drawLine(g, ScreenPoint(line.x, line.minimumY), ScreenPoint(line.x, line.maximumY))

      lastLine = line
    }
  }
}
