/*
 * Button mode in which a left mouse press zooms out on the plots hit.
 */
package info.td.scalaplot.figure

case object ButtonZoomsOut extends ButtonMode;
