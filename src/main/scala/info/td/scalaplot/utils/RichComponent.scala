/*
 * Lets this Scala Swing component sit in plain Swing layouts, centred in a BorderLayout JPanel.
 */
package info.td.scalaplot.utils

import java.awt

class RichComponent() extends swing.Component {

  def wrappedInJPanel() =
    new javax.swing.JPanel() {
      setLayout(new awt.BorderLayout)
      add(RichComponent.this.peer, awt.BorderLayout.CENTER)
    }

}
