package info.td.scalaplot

import java.awt.{Color, Container, Dimension, Window}
import java.awt.event.{KeyEvent, MouseEvent, MouseWheelEvent}
import java.awt.image.BufferedImage
import javax.swing.{JDialog, JFrame, SwingUtilities}
import scala.reflect.ClassTag
import scala.swing.Component
import figure.Figure

/**
 * Sizes and paints components, and sends them real AWT events on the event thread.
 */
object FigureTesting {
  def onEventThread[T](action: => T): T = {
    var result: Option[T] = None
    SwingUtilities.invokeAndWait(new Runnable {
      def run() {
        result = Some(action)
      }
    })
    result.get
  }

  /**
   * The line y = x through the points 0 to count - 1.
   */
  def line(count: Int) = new XYPlotPartDataProvider {
    def numberOfPoints = count
    def xValue(index: Int) = index
    def yValue(index: Int) = index
  }

  /**
   * A figure of 400 x 300 pixels with one plot of the line y = x from 0 to 100, fitted; its data
   * area spans x 80 to 380 and y 20 to 250.
   */
  def lineFigure(): (Figure, Plot) = {
    val plot = new DemoXYPlot(line(101))
    val figure = new Figure
    figure.addPlot(plot)
    plot.coverWholeFigure(figure)
    paint(figure)
    plot.fitDataToScreen()
    (figure, plot)
  }

  def paint(component: Component, width: Int = 400, height: Int = 300): BufferedImage = {
    val image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    onEventThread {
      component.peer.setSize(width, height)
      component.peer.paint(g)
    }
    g.dispose()
    image
  }

  /**
   * Runs the action while the component is shown, 400 x 300 pixels, in a window.
   */
  def inWindow[T](component: Component)(action: => T): T = {
    val frame = onEventThread {
      val frame = new JFrame
      component.preferredSize = new Dimension(400, 300)
      frame.add(component.peer)
      frame.pack()
      frame.setVisible(true)
      frame
    }
    try action finally onEventThread(frame.dispose())
  }

  def pixel(image: BufferedImage, x: Int, y: Int) = new Color(image.getRGB(x, y))

  def countPixels(image: BufferedImage, left: Int, top: Int, right: Int, bottom: Int)(test: Color => Boolean) =
    (for (x <- left until right; y <- top until bottom if test(pixel(image, x, y))) yield 1).size

  def isGray(color: Color) = List(color.getRed, color.getGreen, color.getBlue).forall(c => (c - 128).abs <= 3)

  def mouse(component: Component, id: Int, x: Int, y: Int, button: Int = MouseEvent.BUTTON1, modifiers: Int = 0) {
    dispatch(component, new MouseEvent(component.peer, id, System.currentTimeMillis, modifiers, x, y, 1, false, button))
  }

  def wheel(component: Component, x: Int, y: Int, rotation: Int, modifiers: Int = 0) {
    dispatch(component, new MouseWheelEvent(component.peer, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis, modifiers,
      x, y, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation))
  }

  def keyReleased(component: Component) {
    dispatch(component, new KeyEvent(component.peer, KeyEvent.KEY_RELEASED, System.currentTimeMillis, 0, KeyEvent.VK_A, 'a'))
  }

  private def dispatch(component: Component, event: java.awt.AWTEvent) {
    onEventThread(component.peer.dispatchEvent(event))
  }

  /**
   * The components of type T in the tree under root, root included.
   */
  def find[T: ClassTag](root: java.awt.Component): Seq[T] = {
    val children = root match {
      case container: Container => container.getComponents.toSeq.flatMap(find[T](_))
      case _ => Nil
    }
    (root match {
      case found: T => Seq(found)
      case _ => Nil
    }) ++ children
  }

  /**
   * Answers the next modal dialogs, one after another, from another thread; join it after the
   * action that opens them.
   */
  def answerDialogs(answers: (JDialog => Unit)*): Thread = {
    val thread = new Thread(new Runnable {
      def run() {
        var answered = Set[Window]()
        for (answer <- answers) {
          var dialog: Option[JDialog] = None
          val deadline = System.currentTimeMillis + 20000
          while (dialog.isEmpty && System.currentTimeMillis < deadline) {
            Thread.sleep(50)
            dialog = Window.getWindows.collectFirst { case d: JDialog if d.isShowing && !answered(d) => d }
          }
          dialog.foreach { d =>
            answered += d
            Thread.sleep(200)
            SwingUtilities.invokeLater(new Runnable {
              def run() {
                answer(d)
              }
            })
          }
        }
      }
    })
    thread.start()
    thread
  }
}
