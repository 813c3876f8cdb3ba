/*
 * Generates a spiral whose arm widens by 0.2 per point, and makes every tenth y value NaN.
 */
package info.td.scalaplot

class DemoSpiralDataProvider extends XYPlotPartDataProvider {
  val step = 0
  def numberOfPoints = 10000
  def radius = 20+200 * math.sin(step / 10.0)
  def xValue(index:Int) = 100 + (radius + index/5.0)*math.sin(index/20.0+step/10.0)
  def yValue(index:Int) = if (0==index%10) Double.NaN else 100 + (radius + index/5.0)*math.cos(index/20.0+step/10.0)

  /**
   * With step 0 the radius is 20, so 10000 points give 100 ± 2020, that is, -1920 to 2120.
   */
  override def dataBoundsX: DataRange = new DataRange(100-(radius+numberOfPoints/5.0), 100+(radius+numberOfPoints/5.0))
  override def dataBoundsY: DataRange = new DataRange(100-(radius+numberOfPoints/5.0), 100+(radius+numberOfPoints/5.0))
}
