package info.td.scalaplot

import info.td.scalaplot.utils.RichString

/**
  * Holds information that can be returned by a `PlotPart` when the user points with the mouse on a certain
  * part of the `PlotPart`.
  *
  * @param position The position of what the user is pointing to in screen coordinates.
  * @param string    The info string.
  */
case class PickInfo(position: ScreenPoint, string: RichString)
