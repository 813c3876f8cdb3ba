/*
 * Turns the mouse position on a horizontal strip into continuous scrolling of a BoundedRangeModel.
 * The strip has a neutral middle band with a scroll area on each side, and the distance from the
 * band sets speed and direction. Pressing or dragging stores a TrampolineStateMoving, and an
 * invokeLater loop that reschedules itself moves the model until release sets the idle state. The
 * wheel moves the model directly by quarter pages.
 */
package info.td.scalaplot.trampoline

import java.awt.Point
import javax.swing.SwingUtilities
import scala.swing.event._
import java.awt.{Color, Dimension, Graphics2D}
import javax.swing.BoundedRangeModel

import info.td.scalaplot.utils.RichComponent

class Trampoline(private val boundedRangeModel: BoundedRangeModel) extends RichComponent {
	private var state: TrampolineState = TrampolineStateIdle
	
	/**
	 * Pixel width of the middle band, where the movement ratio is zero; minimumSize adds 2 so each
	 * side area stays at least one pixel wide.
	 */
	val neutralAreaWidth = 30
	
	val leftMouseButtonSpeed = 2.0
	val middleMouseButtonSpeed = 5.0
	val rightMouseButtonSpeed = 10.0
	
	this.minimumSize = new Dimension(this.neutralAreaWidth + 2, 10)
	this.preferredSize = new Dimension(100, 20)
	
	listenTo(this.mouse.clicks)
	listenTo(this.mouse.moves)
	listenTo(this.mouse.wheel)
	
	/**
	 * Width of each side area; for example, a 130 px strip gives (130 - 30) / 2 = 50.
	 */
	def scrollAreaWidth: Double = (size.width - neutralAreaWidth) / 2.0
	
	reactions += {
		case event: MouseWheelMoved =>
			// One wheel notch moves a quarter of the extent; for example, extent 100 gives 25
			// units.
			moveByPages(0.25 * event.rotation)
		case event: MousePressed =>
			setTrampolineMovement(speedForButton(event), event.point)
		case event: MouseDragged =>
			setTrampolineMovement(speedForButton(event), event.point)
		case event: MouseReleased =>
			this.state = TrampolineStateIdle
	}
	
	/** Returns a value between -1 and 1.
	  * 
	  * -1 stands for 100% speed to the left,
	  * 1 stands for 100% speed to the right
	  */
	private def movementRatioAt(x: Int): Double = {
		val cachedScrollAreaWidth = scrollAreaWidth
		// With a side width of 50, x = 25 gives -0.5, x from 50 to 79 gives 0, and x = 129 gives
		// 49 / 50 = 0.98.
		if (x < cachedScrollAreaWidth) {
			-1.0 * ((cachedScrollAreaWidth - x) / cachedScrollAreaWidth)
		} else if (x < (cachedScrollAreaWidth + neutralAreaWidth)) {
			0.0
		} else {
			(x - cachedScrollAreaWidth - neutralAreaWidth) / cachedScrollAreaWidth
		}
	}
	
	override def paintComponent(g: Graphics2D) {
		val borderColor = Color.BLACK
		val EdgeColor = Color.ORANGE
		val NeutralColor = Color.CYAN
		
		def blendedColor(c1: Color, c2: Color, ratio: Double): Color = {
			def blendComponent(a: Int, b: Int): Int = {
				((b - a) * ratio + a).toInt
			}
			new Color(
				blendComponent(c1.getRed, c2.getRed),
				blendComponent(c1.getGreen, c2.getGreen),
				blendComponent(c1.getBlue, c2.getBlue))
		}
		
		for (x <- 0 until size.width) {
			// Columns shade from cyan in the band to orange at the edges; the cap keeps the blend
			// inside the color range.
			val ratio = movementRatioAt(x).abs min 1.0
			g.setColor(blendedColor(NeutralColor, EdgeColor, ratio))
			g.drawLine(x, 0, x, size.height)
		}
		
		g.setColor(borderColor)
		g.drawLine(scrollAreaWidth.toInt, 0, scrollAreaWidth.toInt, size.height)
		g.drawLine(scrollAreaWidth.toInt + neutralAreaWidth, 0, scrollAreaWidth.toInt + neutralAreaWidth, size.height)
		g.drawRect(0, 0, size.width - 1, size.height - 1)
	}
	
	private def moveByPages(pagesToMove: Double) {
		val pageSize = boundedRangeModel.getExtent
		// The offset is truncated toward zero, so a move smaller than one unit is dropped; the
		// result is clamped to [minimum, maximum - extent].
		val offset = (pageSize * pagesToMove).toInt
		if (offset != 0) {
			val newValue: Int = if (offset > 0) {
				if (boundedRangeModel.getMaximum - boundedRangeModel.getExtent < boundedRangeModel.getValue + offset) {
					boundedRangeModel.getMaximum - boundedRangeModel.getExtent
				} else {
					boundedRangeModel.getValue + offset
				}
			} else {
				if (boundedRangeModel.getValue + offset < boundedRangeModel.getMinimum) {
					boundedRangeModel.getMinimum
				} else {
					boundedRangeModel.getValue + offset
				}
			}
			boundedRangeModel.setValue(newValue)
		}
	}
	
	private def maybeUpdateBoundedRangeModel() {
		this.state match {
			case TrampolineStateIdle =>
				// Do nothing
			case TrampolineStateMoving(pagesPerSecond, lastUpdate) =>
				// Pages due since the last applied move; for example, 200 ms at 5 pages per second
				// gives 1 page.
				val pagesToMove = (now - lastUpdate) / 1000.0 * pagesPerSecond
				// Until the elapsed time makes a whole step, the timestamp stays, so it adds up.
				if ((boundedRangeModel.getExtent * pagesToMove).toInt != 0) {
					moveByPages(pagesToMove)
					this.state = TrampolineStateMoving(pagesPerSecond, now)
				}
				// This is rescheduled on every pass while moving, so the loop runs on the event
				// thread until a release sets the idle state.
				scheduleUpdate()
		}
	}
	
	private def now: Long = new java.util.Date().getTime
	
	private def scheduleUpdate() {
		SwingUtilities.invokeLater(new Runnable {
			def run() = maybeUpdateBoundedRangeModel()
		})
	}
	
	private def setTrampolineMovement(speed: Double, point: Point) {
		this.state = TrampolineStateMoving(
			lastUpdateMillisecond = now,
			pagesPerSecond = speed * movementRatioAt(point.x))
		scheduleUpdate()
	}
	
	def speedForButton(event: MouseEvent): Double = {
		if (SwingUtilities.isLeftMouseButton(event.peer)) {
			leftMouseButtonSpeed
		} else if (SwingUtilities.isMiddleMouseButton(event.peer)) {
			middleMouseButtonSpeed
		} else if (SwingUtilities.isRightMouseButton(event.peer)) {
			rightMouseButtonSpeed
		} else {
			// With no recognized button the speed is zero, so the stored movement does nothing.
			0.0
		}
	}
}
