/*
 * Pushes every value change to a bound label, setting its text later on the Swing event thread.
 */
package info.td.scalaplot

import javax.swing.SwingUtilities
import javax.swing.JLabel

class StringHolder(string:String) extends ValueHolder[String](string) {
    def bindToJLabel(label:JLabel) {
      reactions += {
        case ValueChanged(_) => SwingUtilities.invokeLater(new Runnable {
          def run() {label.setText(get)}
        })
      }
    }
}
