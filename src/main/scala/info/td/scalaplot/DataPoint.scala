/*
 * Data-space coordinate pair; NaN in either coordinate breaks a plotted line.
 */
package info.td.scalaplot

case class DataPoint(x: Double, y: Double) extends DoublePoint
