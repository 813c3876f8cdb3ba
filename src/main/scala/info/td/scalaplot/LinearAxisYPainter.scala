/*
 * Combines linear tick placement with Y-axis drawing for the given plot.
 */
package info.td.scalaplot

class LinearAxisYPainter(val plot: Plot) extends AxisYPainter with LinearAxisPainter {

}
