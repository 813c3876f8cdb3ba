/*
 * Common base type for the modes that choose what a left mouse press does.
 */
package info.td.scalaplot.figure

abstract class ButtonMode;
