/*
 * Major X ticks are at least 100 pixels apart, 3 pixels long and black.
 */
package info.td.scalaplot

import java.awt.Color

case object MajorTicksSettingsX extends TicksSettings(100, 3, Color.BLACK)
