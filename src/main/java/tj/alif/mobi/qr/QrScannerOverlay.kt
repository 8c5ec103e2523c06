package tj.alif.mobi.qr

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

/**
 * The QR scanner's viewfinder: a scrim over the camera preview with a clear square frame in the
 * middle, where the code is to be held.
 */
open class QrScannerOverlay constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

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
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val boxCornerRadius =
        context.resources.getDimensionPixelOffset(R.dimen.scanner_corner_radius).toFloat()

    init {
        // CLEAR only cuts through the scrim when drawing goes to an offscreen layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        boxRect?.let { rect ->
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
            eraserPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, eraserPaint)
            eraserPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, eraserPaint)
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, boxPaint)
        }
    }

    /**
     * Call this after layout. The frame is a square of 70% of the shorter side, centred: for
     * 1080x1920 it is 162,582 to 918,1338.
     */
    fun setViewFinder() {
        val overlayWidth = width.toFloat()
        val overlayHeight = height.toFloat()

        val boxHalfSide = minOf(overlayWidth, overlayHeight) * 70 / 100 / 2
        val centerX = overlayWidth / 2
        val centerY = overlayHeight / 2

        boxRect = RectF(
            centerX - boxHalfSide,
            centerY - boxHalfSide,
            centerX + boxHalfSide,
            centerY + boxHalfSide
        )
        invalidate()
    }
}
