package info.td.scalaplot

import scala.swing.Publisher

/**
 * A value that can be read, publishing ValueChanged(this) when it changes.
 */
abstract class AbstractValueHolder[T: Manifest] extends Publisher {
  def get: T
}
