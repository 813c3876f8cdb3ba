/*
 * Common type for a finished column line and both waiting states.
 */
package info.td.scalaplot

private[scalaplot] abstract class VerticalLineInProgress
