/*
 * Button mode in which a left mouse press zooms in on the plots hit.
 */
package info.td.scalaplot.figure

case object ButtonZoomsIn extends ButtonMode;
