package info.td.scalaplot

import scala.swing.Publisher

/**
  * This is the base trait for all model classes. It is a provider
  * for the data that are to be visualized by a `PlotPart`.
  */
trait PlotPartDataProvider extends Publisher {
  /**
    * The number of data points this [[PlotPartDataProvider]] provides.
    */
  def numberOfPoints: Int

  /**
    * Tells the listening [[PlotPart]] that the data have changed, by publishing [[PlotPartDataChanged]].
    */
  def changed() {
    publish(PlotPartDataChanged)
  }

  /**
    * The minimum and maximum x-values of the data this [[PlotPartDataProvider]] provides.
    *
    * @return The minimum and maximum x-values.
    */
  def dataBoundsX: DataRange

  /**
    * The minimum and maximum y-values of the data this [[PlotPartDataProvider]] provides.
    * @param rangeX The range in x-direction in which the y-values should be searched.
    * @return The minimum and maximum y-values.
    */
  def dataBoundsY(rangeX: DataRange): DataRange

  /**
    * The minimum and maximum y-values of the data this [[PlotPartDataProvider]] provides.
    * This is the same as calling `dataBoundsY` with the range given by `dataBoundsX`.
    * @return The minimum and maximum y-values.
    */
  def dataBoundsY: DataRange = {
    // dataBoundsX is read once, so both ends of the x-range come from the same evaluation instead
    // of computing the bounds twice.
    val boundsX = dataBoundsX
    dataBoundsY(DataRange(boundsX.minimum, boundsX.maximum))
  }
}
