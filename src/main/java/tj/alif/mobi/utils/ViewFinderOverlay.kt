/*
 * Draws a darkened scrim over the whole view with a rounded rectangle cut out of it and outlined,
 * as a scanning frame. Nothing is drawn until setViewFinder sizes the box from the current width
 * and height and requests a redraw, so that call must come after layout.
 */
package tj.alif.mobi.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import tj.alif.mobi.R

class ViewFinderOverlay constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Stays null until setViewFinder runs; while null, draw adds nothing to the default view
     * drawing.
     */
    private var boxRect: RectF? = null

    private val boxPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.Primary500)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.scanner_stroke_width)
            .toFloat()
    }

    private val scrimPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.Basic500)
    }

    private val eraserPaint = Paint().apply {
        strokeWidth = boxPaint.strokeWidth
        // CLEAR turns every pixel this paint touches transparent, punching a hole through the
        // scrim.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val boxCornerRadius =
        context.resources.getDimensionPixelOffset(R.dimen.scanner_corner_radius).toFloat()

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        boxRect?.let { rect ->
            // Draws the scrim background
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
            // Clears the rectangle section for scanning
            eraserPaint.style = Paint.Style.FILL
            // Filling and then stroking with the eraser clears the interior plus a stroke-wide
            // band on the edge, so the outline drawn last sits on cleared pixels instead of
            // blending with the scrim.
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, eraserPaint)
            eraserPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, eraserPaint)
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, boxPaint)
        }
    }

    /**
     * With zero width or height, for example before layout, the box collapses to an empty rect at
     * the origin.
     */
    fun setViewFinder() {
        val overlayWidth = width.toFloat()
        val overlayHeight = height.toFloat()

        // The box is 90% of the width and 30% of the height, centred: a 1000×2000 view gives
        // half-sizes 450 and 300, so it spans x 50..950 and y 700..1300.
        val boxHalfWidth = overlayWidth * 90 / 100 / 2
        val boxHalfHeight = overlayHeight * 30 / 100 / 2
        val boxHalfHorizontal = overlayWidth / 2
        val boxHalfVertical = overlayHeight / 2

        boxRect = RectF(
            boxHalfHorizontal - boxHalfWidth,
            boxHalfVertical - boxHalfHeight,
            boxHalfHorizontal + boxHalfWidth,
            boxHalfVertical + boxHalfHeight
        )
        invalidate()
    }
}
