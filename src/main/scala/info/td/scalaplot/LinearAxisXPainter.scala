/*
 * Combines linear tick placement with X-axis drawing for the given plot.
 */
package info.td.scalaplot

class LinearAxisXPainter(val plot: Plot) extends AxisXPainter with LinearAxisPainter {

}
