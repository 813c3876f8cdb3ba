package info.td.scalaplot

/**
 * Holds a value that can be set; only a different value publishes ValueChanged, so linked holders
 * and two-way bindings settle.
 */
class ValueHolder[T: Manifest](initialValue: T) extends AbstractValueHolder[T] {
  private var value = initialValue

  def get = value

  def set(newValue: T) {
    if (newValue != value) {
      value = newValue
      publish(ValueChanged(this))
    }
  }

  /**
   * From now on a value set on either holder is set on the other too.
   */
  def bidirectionallyLinkWith(other: ValueHolder[T]) {
    follow(other)
    other.follow(this)
  }

  private def follow(leader: ValueHolder[T]) {
    listenTo(leader)
    reactions += {
      case ValueChanged(source) if source eq leader => set(leader.get)
    }
  }
}
