package info.td.scalaplot

/** A bounded range of (double) values.
  */
case class DataRange(minimum: Double, maximum: Double) {
  /**
   * Zero for a single-point range, which makes translatePositionToPositionOn divide by zero.
   */
  def length : Double = maximum - minimum

  def -(offset:Double) : DataRange = DataRange(minimum-offset,maximum - offset)
  /** A data range is valid if its minimum and maximum are both actual numbers and finite.
    */
  def isValidDataRange : Boolean = {
    // Only finite, non-NaN bounds count; the order of minimum and maximum is not checked.
    !minimum.isNaN && !minimum.isInfinity && !maximum.isNaN && !maximum.isInfinity
  }

  /**
   * Returns the union of this DataRange and another one, which forms a DataRange
   * from the minimum of both minima to the maximum of both maxima.
   *
   * @param other the DataRange to merge with
   */
  def union(other : DataRange) = DataRange(minimum.min(other.minimum), maximum.max(other.maximum))

  /** Checks whether some value is contained inside this DataRange.
   *
   * @param value the value to be checked for inclusion.
   */
  def contains(value:Double) : Boolean = (value >= minimum && value <= maximum)

  /**
   * Translates a position inside this DataRange to a position into another DataRange.
   *   e.g. (1/3 of the SourceDataRange).translatePositionToPositionOn(targetRange) will
   *        return the 1/3 position ( = anotherRange.min + 1/3 * anotherRange.length) of the anotherRange.
   *
   * @param value         the position inside this range which will be translated to the anotherRange.
   * @param anotherRange  the range which will be used to return a position inside of it.
   */
  def translatePositionToPositionOn(value: Double, anotherRange: DataRange) : Double = {
    // A zero-length source range gives NaN or infinity here. Example: 5 on 0..10 mapped onto
    // 100..200 gives ratio 0.5, so 150.
    val ratio = (value - minimum)/(maximum - minimum)
    val destMin = anotherRange.minimum
    val destLength = anotherRange.maximum - destMin
    ratio * destLength + destMin
  }

  def center = (maximum+minimum)/2

  /**
   * Mirrors value around the center, e.g. on 0..10, 3 becomes 7.
   */
  def symmetricValue(value:Double) = 2*center-value


}
