package info.td.scalaplot

// Keeps copies of the axes as they were when the drag started
case class DragActionInProgress(plot: Plot, oldAxisX: Axis, dataX: Double, oldAxisY: Axis, dataY: Double)
  extends ActionInProgress
