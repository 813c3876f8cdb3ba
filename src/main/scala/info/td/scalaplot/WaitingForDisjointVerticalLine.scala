package info.td.scalaplot

/** Used when NaN was the last value in the range currently being plotted */
private[scalaplot] case object WaitingForDisjointVerticalLine extends VerticalLineInProgress
