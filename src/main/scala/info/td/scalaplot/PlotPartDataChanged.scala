package info.td.scalaplot

import scala.swing.event.Event

/**
  * This event is published when the data of a [[PlotPartDataProvider]] has changed.
  */
case object PlotPartDataChanged extends Event
