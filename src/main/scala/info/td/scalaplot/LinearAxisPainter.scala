/*
 * Places evenly spaced ticks on a linear axis. paint turns the data-per-pixel ratio into a round
 * step, starts at the first step multiple at or above the data minimum, and paints minor ticks,
 * then labelled major ticks, below the data maximum.
 */
package info.td.scalaplot

import java.awt.Graphics2D
import utils._

trait LinearAxisPainter extends AxisPainter {

  case class TicksPlacement(first: Double, step: Double) {
    def positionOfDigitThatChanges =
      if (first.abs == 0)
        0
      else
        MathUtils.decadicExponent(first) - MathUtils.decadicExponent(step) + 1
  }

  def computeTicksPlacement(minimalTicksDistance: Double, first: Double, k: Double) = {
    val decadicKExponent = MathUtils.decadicExponent(k)
    val decadicKBase = k / math.pow(10, decadicKExponent)

    val reasonableTickDistances: List[Int] = 1 :: 2 :: 5 :: 10 :: 20 :: 50 :: 100 :: 200 :: 500 :: 1000 :: Nil

    // For example, k=0.03 with a minimal distance of 100 gives base 3; the first entry above 300
    // is 500, so the step is 500*10^-2 = 5 data units, about 167 pixels.
    val ticksDistance: Int = reasonableTickDistances.find(_ > (decadicKBase * minimalTicksDistance)).getOrElse(reasonableTickDistances.last)

    val step = ticksDistance * math.pow(10, decadicKExponent)

    val firstTickPlacement = ((first / step).ceil * step)

    TicksPlacement(first = firstTickPlacement, step = step)
  }
  def paint(g: Graphics2D)(implicit i18n: PlotI18n){

    val screenRangeLength: Double = axis.screenRange.length.abs

    // Skipping axes one pixel long or shorter also avoids dividing by a zero screen length.
    if(screenRangeLength > 1) {
      val k = (axis.dataRange.length / screenRangeLength)

      val minorTicksPlacement = computeTicksPlacement(minorTicksSettings.minimalTicksDistance,
        axis.dataRange.minimum, k)

      Range.Double(minorTicksPlacement.first, axis.dataRange.maximum, minorTicksPlacement.step)
        .foreach((i: Double) => paintMinorTick(g, i))

      val majorTicksPlacement = computeTicksPlacement(majorTicksSettings.minimalTicksDistance,
        axis.dataRange.minimum, k)

      val digits = majorTicksPlacement.positionOfDigitThatChanges max 5

      Range.Double(majorTicksPlacement.first, axis.dataRange.maximum, majorTicksPlacement.step)
        .foreach((i: Double) => {
        val valueString = paintingProperties.valueString(i, digits)
        paintMajorTick(g, i, valueString)})
    }
  }
}
