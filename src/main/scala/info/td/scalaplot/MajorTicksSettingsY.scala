/*
 * Major Y ticks are at least 50 pixels apart, 3 pixels long and black.
 */
package info.td.scalaplot

import java.awt.Color

case object MajorTicksSettingsY extends TicksSettings(50, 3, Color.BLACK)
