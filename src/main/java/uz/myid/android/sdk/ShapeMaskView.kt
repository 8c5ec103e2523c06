/*
 * Covers its children with opaque white and punches a transparent circle or ellipse through the
 * cover, chosen by SdkSettings.cameraShape. The children therefore show only inside the shape. The
 * cut-out is drawn with a CLEAR transfer mode inside an offscreen layer, and both shapes are inset
 * by strokeWidth.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import uz.myid.android.sdk.capture.model.MyIdCameraShape

class ShapeMaskView : FrameLayout {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Half the width, truncated by integer division, minus the inset. For example, width 301 with
     * a 16 px inset gives 150 - 16 = 134.
     */
    private val radius: Float
        get() = width / 2 - strokeWidth

    private val strokeWidth: Float
        get() {
            return dpToPx(context, 8).toFloat()
        }

    private fun setShapeCircle(canvas: Canvas) {
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            radius,
            paint
        )
    }

    private fun setShapeEllipse(canvas: Canvas) {
        val startX = strokeWidth
        val startY = strokeWidth
        val stopX = width - strokeWidth
        // The bottom edge is inset by three stroke widths, which leaves a wider band below the
        // oval.
        val stopY = height - strokeWidth * 3
        canvas.drawOval(
            startX,
            startY,
            stopX,
            stopY,
            paint
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer makes CLEAR erase only the white cover, not what lies behind this
        // view.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.alpha = 255
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint
        )
        paint.style = Paint.Style.FILL

        paint.xfermode = clearXfermode

        when (SdkSettings.cameraShape) {
            MyIdCameraShape.ELLIPSE -> setShapeEllipse(canvas)
            else -> setShapeCircle(canvas)
        }

        canvas.restoreToCount(count)
        // Reset so the next frame's white cover is drawn normally instead of cleared.
        paint.xfermode = null
    }
}
