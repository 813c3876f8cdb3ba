/*
 * Button mode in which a left mouse press picks at that point.
 */
package info.td.scalaplot.figure

case object ButtonPicks extends ButtonMode;
