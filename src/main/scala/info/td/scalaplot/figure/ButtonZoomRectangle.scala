/*
 * Button mode in which a left mouse press starts a zoom rectangle.
 */
package info.td.scalaplot.figure

case object ButtonZoomRectangle extends ButtonMode;
