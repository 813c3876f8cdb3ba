/*
 * Marks the idle state, when no zoom rectangle or drag is underway.
 */
package info.td.scalaplot

case object NoActionInProgress extends ActionInProgress
