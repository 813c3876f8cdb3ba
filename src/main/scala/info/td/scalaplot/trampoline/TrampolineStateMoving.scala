/*
 * Active scroll speed plus the millisecond time of the last applied move.
 */
package info.td.scalaplot.trampoline

case class TrampolineStateMoving(pagesPerSecond: Double,
    lastUpdateMillisecond: Long) extends TrampolineState
