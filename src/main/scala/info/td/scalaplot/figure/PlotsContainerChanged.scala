/*
 * Base type for events about changes to a plot container's contents.
 */
package info.td.scalaplot.figure

import scala.swing.event.Event

abstract class PlotsContainerChanged extends Event
