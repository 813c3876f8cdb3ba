/*
 * Minor Y ticks are at least 5 pixels apart, 2 pixels long and light gray.
 */
package info.td.scalaplot

import java.awt.Color

case object MinorTicksSettingsY extends TicksSettings(5, 2, Color.LIGHT_GRAY)
