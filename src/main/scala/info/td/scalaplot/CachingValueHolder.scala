package info.td.scalaplot

/**
 * Computes its value on first read and keeps it until invalidate(), which publishes ValueChanged.
 */
abstract class CachingValueHolder[T: Manifest] extends AbstractValueHolder[T] {
  private var cachedValue: Option[T] = None

  protected def recompute: T

  def get = cachedValue.getOrElse {
    val value = recompute
    cachedValue = Some(value)
    value
  }

  def invalidate() {
    cachedValue = None
    publish(ValueChanged(this))
  }
}
