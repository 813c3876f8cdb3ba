/*
 * A Swing event that wraps a value holder; building one needs an implicit Manifest for ValueType
 * in scope.
 */
package info.td.scalaplot

case class ValueChanged[ValueType: Manifest](valueHolder: AbstractValueHolder[ValueType]) extends scala.swing.event.Event
