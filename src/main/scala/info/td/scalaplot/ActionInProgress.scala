/*
 * Base type for the mouse gesture a plot controller is currently tracking.
 */
package info.td.scalaplot

class ActionInProgress
