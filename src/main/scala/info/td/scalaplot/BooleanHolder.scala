/*
 * Keeps a boolean value and a Swing check box in step both ways: value changes are pushed to the
 * box on the event thread, and user clicks are written back.
 */
package info.td.scalaplot

import java.awt.event.{ItemEvent, ItemListener}
import javax.swing.SwingUtilities
import javax.swing.JCheckBox

class BooleanHolder(state:Boolean) extends ValueHolder[Boolean](state) {
    def bindToCheckBox(checkBox:JCheckBox) {
      reactions += {
        case ValueChanged(_) => SwingUtilities.invokeLater(new Runnable {
          def run() {checkBox.setSelected(BooleanHolder.this.get)}
        })
      }
      checkBox.addItemListener(new ItemListener {
        def itemStateChanged(e: ItemEvent) {
          BooleanHolder.this.set(e.getStateChange == ItemEvent.SELECTED)
        }})
    }
}
