package info.td.scalaplot

import javax.swing.event.{ChangeEvent, ChangeListener}
import javax.swing.{DefaultBoundedRangeModel, BoundedRangeModel}
import scala.swing.Publisher

/**
 * A bridge between a visible range and a BoundedRangeModel, specifically DefaultBoundedRangeModel
 *
 * @param visibleRangeHolder holds the visible range
 * @param totalRangeHolder   holds the total range, i.e. the one corresponding to the bounds of the bounded range
 * @param reverseDirection   if reverseDirection, the direction of the bounded range is opposite to the direction
 *                           of the data range.
 */
abstract class VisibleRangeToBoundedRangeBridge(visibleRangeHolder: ValueHolder[DataRange], totalRangeHolder: AbstractValueHolder[DataRange], reverseDirection:Boolean) extends Publisher {

  private class BoundedRangeModelWrapper {
    val boundedRange = new DefaultBoundedRangeModel()

    val changeListener = new ChangeListener {
      def stateChanged(e: ChangeEvent) : Unit = {
        // A user move of the model is written back as a new visible range.
        recomputeVisibleRange(boundedRange)
      }
    }
    listenTo(visibleRangeHolder)
    listenTo(totalRangeHolder)
    reactions += {
      // Any change to either holder resyncs the model.
      case _: ValueChanged[_] => recomputeBoundedDataRange(this)



    }

    boundedRange.addChangeListener(changeListener)
    recomputeBoundedDataRange(this)

  }

  /**
   * Lazy, so listeners and the first sync happen on first access to boundedRangeModel.
   */
  private lazy val boundedRangeModelWrapper = new BoundedRangeModelWrapper()

  def boundedRangeModel = boundedRangeModelWrapper.boundedRange

  // Integer range of the underlying bounded range model.
  val scrollBarResolution = DataRange(0, Int.MaxValue - 1)

  /**
    Translates from the totalRange to the boundedRange
   */
  private def toBounded(x:Double) = totalRangeHolder.get.translatePositionToPositionOn(x, scrollBarResolution)

  /**
    Translates from the boundedRange to the totalRange
   */
  private def toVisible(x:Double) = scrollBarResolution.translatePositionToPositionOn(x, totalRangeHolder.get)

  /** Recomputes the bounded data range from the other parts (visible and total ranges).
   *
   * @param rangeWrapper  the wrapper whose bounded range model is updated
   */
  private def recomputeBoundedDataRange(rangeWrapper: BoundedRangeModelWrapper) {
    val resultMin = toBounded(visibleRangeHolder.get.minimum) max scrollBarResolution.minimum
    // The extent is at least 1 and the end is capped at the resolution maximum.
    val resultMax = toBounded(visibleRangeHolder.get.maximum) max (resultMin + 1) min scrollBarResolution.maximum

    // Mirrors both ends and swaps them so the value stays below the end. Example: 0..100 becomes
    // 2147483546..2147483646.
    val (modelValue, modelEnd) = if(!reverseDirection) (resultMin, resultMax) else (scrollBarResolution.symmetricValue(resultMax), scrollBarResolution.symmetricValue(resultMin))

    synchronized {
      // Detached so this update doesn't fire recomputeVisibleRange and feed back into
      // visibleRangeHolder.
      rangeWrapper.boundedRange.removeChangeListener(rangeWrapper.changeListener)
      rangeWrapper.boundedRange.setRangeProperties(
        modelValue.toInt,
        (modelEnd - modelValue).toInt,
        scrollBarResolution.minimum.toInt,
        scrollBarResolution.maximum.toInt,
        false)
      rangeWrapper.boundedRange.addChangeListener(rangeWrapper.changeListener)
    }

  }

  private def recomputeVisibleRange(range: BoundedRangeModel): Unit = {
    val resultMin = toVisible(range.getValue)
    val resultMax = toVisible(range.getValue + range.getExtent)

    // Undoes the mirroring of recomputeBoundedDataRange, around the total range's center.
    val (visibleMinimum, visibleMaximum) = if(!reverseDirection) (resultMin, resultMax) else (totalRangeHolder.get.symmetricValue(resultMax), totalRangeHolder.get.symmetricValue(resultMin))

    visibleRangeHolder.set(DataRange(visibleMinimum, visibleMaximum))

  }

}
