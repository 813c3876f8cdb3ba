/*
 * Floor of log10 of the absolute value: 450 gives 2, and 0.03 gives -2.
 */
package info.td.scalaplot

object MathUtils {
  def decadicExponent(value: Double) = math.floor(math.log10(value.abs)).toInt
}
