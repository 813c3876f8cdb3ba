/*
 * Base type of the trampoline's idle or moving scroll state.
 */
package info.td.scalaplot.trampoline

abstract class TrampolineState
