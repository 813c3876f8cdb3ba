/*
 * Maps a point in data coordinates to its position on screen.
 */
package info.td.scalaplot

trait DataToScreenTransformer {
  def screenPoint(dataPoint: DataPoint): ScreenPoint
}
