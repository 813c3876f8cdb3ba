/*
 * Binds a visible range to a Swing bounded range model whose values increase in the same direction
 * as the data.
 */
package info.td.scalaplot

class HorizontalVisibleRangeToBoundedRangeBridge(visibleRangeHolder: ValueHolder[DataRange], totalRangeHolder: AbstractValueHolder[DataRange]) extends VisibleRangeToBoundedRangeBridge(visibleRangeHolder, totalRangeHolder, false)
