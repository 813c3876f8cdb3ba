/*
 * Marks that the next column line joins the previously finished one.
 */
package info.td.scalaplot

private[scalaplot] case object WaitingForVerticalLineToConnect extends VerticalLineInProgress
