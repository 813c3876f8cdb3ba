/*
 * Shows modal error dialogs titled with the localized "error" text, optionally listing every
 * message in a throwable's cause chain.
 */
package info.td.scalaplot.utils

import java.awt.Component
import javax.swing.JOptionPane

object ErrorDialog {

  def show(component: Component, message: String)(implicit i18n: UII18n) {
    JOptionPane.showMessageDialog(
      component,
      i18n.message(message),
      i18n.message("error"),
      JOptionPane.ERROR_MESSAGE
    )
  }

  def show(component: Component, message: String, error: Throwable)(implicit i18n: UII18n) {
    val completeMessageBuilder = new StringBuilder()
    completeMessageBuilder ++= message

    var e = error
    // Walks the cause chain, skipping null messages: "Save failed" with IOException("disk full")
    // gives "Save failed\ndisk full".
    while (e != null) {
      val errorDescription = e.getLocalizedMessage
      if (errorDescription != null) {
        completeMessageBuilder += '\n'
        completeMessageBuilder ++= errorDescription
      }

      e = e.getCause
    }

    show(component, completeMessageBuilder.toString())
  }
}
