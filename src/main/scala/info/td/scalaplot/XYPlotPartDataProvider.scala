package info.td.scalaplot

/** Provides access to the X&Y data points and some convenient methods for dealing with them.
 * Uses double values for the actual data points.
 * */
trait XYPlotPartDataProvider extends PlotPartDataProvider {
  /** The number of supplied data points. */
  def numberOfPoints: Int

  /** Returns the x value of the point at position index.
   * @param index zero-based point index */
  def xValue(index: Int): Double

  /** Returns the y value of the point at position index.
   * @param index zero-based point index */
  def yValue(index: Int): Double

  /** Iterate all points. */
  def iterateValues: Iterator[DataPoint] = new Iterator[DataPoint] {
    private var index = 0
    def hasNext: Boolean = index < numberOfPoints
    def next(): DataPoint = {
      // numberOfPoints is re-read on every hasNext, so the count is not fixed when iteration
      // starts.
      val oldIndex = index; index += 1; point(oldIndex)
    }
  }

  /** Returns the point at position index.
   * @param index zero-based point index */
  def point(index: Int): DataPoint = DataPoint(xValue(index), yValue(index))

  /** Determines the bounds of the data, filtered by filterByIndexFunc (only include point i when filterByIndexFunc(i) is true)
   *  using the supplied function to retrieve the values. NaN and infinite values are ignored.
   *  @return the resulting DataRange or [[InvalidDataRange]] if there are no data points at all */
  private def dataBounds(retrieveValueByIndexFunc: Int => Double, filterByIndexFunc: Int => Boolean): DataRange =
    // Only an empty provider yields InvalidDataRange; if every point is filtered out or
    // non-finite, the result is DataRange(NaN, NaN).
    if (numberOfPoints == 0) InvalidDataRange else {
      // NaN marks that no value has been taken yet; inputs that are NaN never reach the update.
      var minimum = Double.NaN
      var maximum = Double.NaN
      for {
        index <- 0 until numberOfPoints
        if filterByIndexFunc(index)
      } {
        val value = retrieveValueByIndexFunc(index)
        if (!value.isNaN && !value.isInfinity) {
          // Example: values 3, NaN, -1, +Infinity give minimum -1 and maximum 3.
          minimum = if (minimum.isNaN) value else minimum min value
          maximum = if (maximum.isNaN) value else maximum max value
        }
      }
      DataRange(minimum, maximum)
    }

  /** Determines the minimum and maximum supplied x value. */
  def dataBoundsX: DataRange = dataBounds(xValue, _ => true)

  /** Determines the minimum and maximum y value, limited to the data points having an x value in the supplied range. */
  def dataBoundsY(range: DataRange): DataRange = dataBounds(yValue, index => range.contains(xValue(index)))
}
