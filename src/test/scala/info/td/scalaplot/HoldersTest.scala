/*
 * Checks that ValueHolder publishes only when its value really changes, that linked holders pass
 * values both ways along a chain, and that CachingValueHolder computes once until it is
 * invalidated.
 */
package info.td.scalaplot

import org.junit.Assert._
import org.junit.Test
import scala.swing.{Publisher, Reactor}

class HoldersTest {
  /**
   * Counts every ValueChanged that the holder publishes.
   */
  private def countValueChanges(holder: Publisher) = new Reactor {
    var count = 0
    listenTo(holder)
    reactions += {
      case ValueChanged(_) => count += 1
    }
  }

  @Test def valueHolderPublishesOnlyAChangedValue() {
    val holder = new ValueHolder(1)
    val changes = countValueChanges(holder)
    holder.set(1)
    assertEquals(0, changes.count)
    holder.set(2)
    assertEquals(2, holder.get)
    assertEquals(1, changes.count)
  }

  @Test def linkedHoldersFollowEachOtherBothWays() {
    val (first, second, third) = (new ValueHolder("a"), new ValueHolder("a"), new ValueHolder("a"))
    first.bidirectionallyLinkWith(second)
    // The second holder is linked to both others, so a change to the first reaches the third
    // through it, and a change to the third comes back. set skips values it already holds, which
    // stops the echo.
    second.bidirectionallyLinkWith(third)
    first.set("b")
    assertEquals("b", third.get)
    third.set("c")
    assertEquals(List("c", "c", "c"), List(first.get, second.get, third.get))
  }

  @Test def cachingHolderComputesOnceUntilInvalidated() {
    var computations = 0
    val holder = new CachingValueHolder[Int] {
      protected def recompute = {
        computations += 1
        // Each computation returns ten times its count, so 10 and then 20 show which computation
        // produced each value.
        computations * 10
      }
    }
    val changes = countValueChanges(holder)
    assertEquals(10, holder.get)
    assertEquals(10, holder.get)
    assertEquals(1, computations)
    // invalidate publishes at once but does not recompute; the next get does.
    holder.invalidate()
    assertEquals(1, changes.count)
    assertEquals(20, holder.get)
  }
}
