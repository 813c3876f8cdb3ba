/*
 * Button mode in which a left mouse press starts a drag.
 */
package info.td.scalaplot.figure

case object ButtonDrags extends ButtonMode;
