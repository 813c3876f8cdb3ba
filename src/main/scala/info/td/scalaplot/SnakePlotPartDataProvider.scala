package info.td.scalaplot

import scala.collection.immutable.NumericRange

/** A tuning of [[info.td.scalaplot.PlotPartDataProvider]] for equidistant data
  * (ie. where distance on the X axis between subsequent data points is always equal).
  * Several important methods of this are computed using constant time algorithms,
  * which makes it a better fit for data sets with hight number of points.
  *
  * User code in most cases should use [[info.td.scalaplot.SnakePlotPart]]
  * instead of this.
  */
trait SnakePlotPartDataProvider extends PlotPartDataProvider {
  /** Range of all points offered by this provider.
    *
    * It should be always at least as wide as whole [[PlotPartDataProvider.dataBoundsX visibleX]]
    */
  def range: NumericRange[Double]

  override def numberOfPoints = range.length

  /** The i-th value on the X axis.
    * The higher the `index` the higher must be the returned value.
    */
  final def xValue(index:Int) = range(index)

  /** The i-th value on the Y axis */
  def yValue(index:Int):Double

  /** Index of point lying exactly at x or if there is no such point, then the
    * closest one lying to the left of x. */
  def indexOfPointAtOrLeftOf(x:Double) = {
    // At or before the first point there is nothing further left, so 0 keeps the result a valid
    // index and keeps the truncating division from going negative far to the left.
    if (x <= range.start) {
      0
    } else {
      // Clamps x past the last point. Example: start 0, step 0.5, 10 points: x=2.3 gives 4.6, so
      // index 4 (x=2.0); x=100 gives 200, clamped to 9.
      uncheckedIndexOfPointLeftOf(x) min (numberOfPoints -1)
    }
  }

  /** The same as [[indexOfPointAtOrLeftOf]] but without checking if `x` is greater than the first point's x.
    * The computation is less expensive because of this,
    * but if called for `x` less than the first point's x, it can return invalid index.
    */
  protected def uncheckedIndexOfPointLeftOf(x:Double) = {
    ((x - range.start) / range.step).toInt
  }

  /** Finds indices of the points marking the start and the end of the part of
    * `range` that needs to be painted, ie. the range that is right above,
    * right below and within the part of `range` that intersects with the range.
    *
    * This guarantees that all points between these returned points
    * are not visible (because they are either lying outside the range or
    * they are hidden below another point).
    *
    * @return series of indices, described above. May be empty, but if not, then it doesn't
    *         contain indices outside of the [0, numberOfPoints -1] interval.
    */
  def indicesOfPointsJustAround(range:DataRange) = {
    val start = indexOfPointAtOrLeftOf(range.minimum)
    // The extra point right of maximum lets the segment leaving the visible range be drawn,
    // clamped to the last index.
    val end = (indexOfPointAtOrLeftOf(range.maximum) + 1) min (numberOfPoints-1)
    start to end
  }

  /** Iterates all points with indices in the specified range.
    * Result is undefined if the range contains invalid indices. */
  def iteratePointsWithIndices(indices:Range) = {
    new Iterator[DataPoint] {
      // invariant: index is within indices or equals to indices.last + 1
      private var index = if (indices.isEmpty) 0 else indices.min

      // With empty indices, index 0 is not contained, so nothing is yielded.
      def hasNext = indices.contains(index)

      def next() = {
        val oldIndex = index
        index += 1
        point(oldIndex)
      }
    }
  }

  /** The i-th point offered by this provider. */
  def point(index:Int) = DataPoint(xValue(index), yValue(index))

  def dataBoundsX = {
    if (numberOfPoints == 0) {
      InvalidDataRange
    } else {
      // Taken from the range, not by scanning points, so it costs constant time.
      new DataRange(range.start, range.last)
    }
  }

  def dataBoundsY(dataRange:DataRange) = {
    if (numberOfPoints == 0) {
      InvalidDataRange
    } else {
      // NaN means no usable value seen yet; if every y is NaN or infinite, both stay NaN.
      var min = Double.NaN
      var max = Double.NaN
      for (index <- indicesOfPointsJustAround(dataRange)) {
        val y = yValue(index)
        // NaN gaps and infinities are skipped so they cannot stretch the bounds.
        if (!(y.isNaN || y.isInfinity) ) {
          if (min.isNaN) {
            min = y
          } else {
            min = min min y
          }
          if (max.isNaN) {
            max = y
          } else {
            max = max max y
          }
        }
      }
      DataRange(min, max)
    }
  }
}
