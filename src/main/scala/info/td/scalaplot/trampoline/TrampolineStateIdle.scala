/*
 * Trampoline state with no movement, where the update loop stops.
 */
package info.td.scalaplot.trampoline

case object TrampolineStateIdle extends TrampolineState
