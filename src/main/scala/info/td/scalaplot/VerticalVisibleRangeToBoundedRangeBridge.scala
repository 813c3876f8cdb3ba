/*
 * Binds a visible range to a Swing bounded range model mirrored against the data, so higher data
 * values map to lower model values.
 */
package info.td.scalaplot

class VerticalVisibleRangeToBoundedRangeBridge(visibleRangeHolder: ValueHolder[DataRange], totalRangeHolder: AbstractValueHolder[DataRange]) extends VisibleRangeToBoundedRangeBridge(visibleRangeHolder, totalRangeHolder, true)
