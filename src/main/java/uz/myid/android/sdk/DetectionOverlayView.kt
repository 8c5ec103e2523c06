/*
 * Draws a guide outline over the camera preview and judges whether a detected box fits it;
 * SdkSettings.cameraShape chooses between an oval and a circle. evaluateDetection recomputes the
 * bounds that onDraw draws, compares them with the box and reports fit, near and far flags through
 * the callback. Callers set isError to pick the stroke color, and the setter does not redraw the
 * view.
 */
package uz.myid.android.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import uz.myid.android.sdk.capture.model.MyIdCameraShape

/** Gets (the face fits the guide, it is too near, it is too far) from evaluateDetection. */
typealias DetectionCallback = (Boolean, Boolean, Boolean) -> Unit

@SuppressLint("ViewConstructor")
class DetectionOverlayView(
    context: Context, attrs: AttributeSet?,
    defStyle: Int,
) : View(context, attrs, defStyle) {

    private val successColor = lazy(SuccessColorProvider(context))
    private val errorColor = lazy(ErrorColorProvider(context))
    private val colorError: Int
        get() = errorColor.value
    private val colorSuccess: Int
        get() = successColor.value
    /**
     * Starts true, so the outline uses the error color until a caller clears it.
     */
    var isError: Boolean = true

    fun evaluateDetection(
        detectionBox: RectF,
        orientation: Int,
        callback: DetectionCallback,
    ) {
        val topOfObject = detectionBox.top
        val rightOfObject = detectionBox.right
        val bottomOfObject = detectionBox.bottom
        val leftOfObject = detectionBox.left

        val line = strokeWidth

        val topOfCircle: Float
        val bottomOfCircle: Float
        val leftOfCircle: Float
        val rightOfCircle: Float

        // Ellipse bounds match the oval in onDraw: one stroke width in from the left, top and
        // right, and three up from the bottom.
        if (SdkSettings.cameraShape == MyIdCameraShape.ELLIPSE) {
            val ellipseTop = line
            val ellipseLeft = line

            // right/bottom define the bounding-box of that ellipse:
            leftOfCircle = ellipseLeft            // left edge of the ellipse
            topOfCircle = ellipseTop             // top edge of the ellipse
            rightOfCircle = width - line   // right edge, leaving a line-width margin
            bottomOfCircle = height - line * 3     // bottom edge, leaving three line widths
        } else {
            // Circle mode checks a band 2 * radius tall, centered vertically. For example, a 400
            // px wide view with a 24 px stroke gives radius 200 - 24 = 176.
            topOfCircle = (height / 2 - radius)
            bottomOfCircle = (height / 2 + radius)
            leftOfCircle = (line)
            rightOfCircle = (width - line)
        }

        // Outside portrait, the box always counts as fitting. In portrait, every edge of the box
        // must lie within the guide bounds.
        val topRight = if (context.resources.configuration.orientation !=
            Configuration.ORIENTATION_PORTRAIT
        ) true
        else (topOfObject >= topOfCircle &&
            bottomOfObject <= bottomOfCircle &&
            leftOfObject >= leftOfCircle &&
            rightOfObject <= rightOfCircle)

        // The share of the view's height that the box fills: a 300 px box in a 1000 px view gives
        // 0.3.
        val distanceFactor = detectionBox.height() / height

        // Orientation values 1 and 2 widen both limits by 0.05. For example, with distance 0.4 the
        // inner limit becomes 0.35 and the outer becomes 1.05. A factor at or below the inner
        // limit sets isTooNear, and one at or above the outer limit sets isTooFar.
        val innerDistance = SdkSettings.distance.let { if (orientation in 1..2) (it - 0.05f) else it }

        val isTooNear = distanceFactor <= innerDistance

        val outerDistance = if (orientation in 1..2) 1.05f else 1.0f

        val isTooFar = distanceFactor >= outerDistance

        callback(topRight, isTooNear, isTooFar)
    }

    private val radius: Float
        get() {
            val totalLength = (width / 2)
            return (totalLength - strokeWidth)
        }

    private val strokeWidth: Float
        get() {
            return context.dpToPx(8).toFloat()
        }

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            val paint = Paint()

            paint.color = if (isError) colorError else colorSuccess
            paint.alpha = 255
            // This is 8 raw pixels regardless of density, whereas the inset used for the bounds is
            // 8 dp in pixels.
            paint.strokeWidth = 8f
            paint.style = Paint.Style.STROKE

            val line = strokeWidth

            if (SdkSettings.cameraShape == MyIdCameraShape.ELLIPSE) {
                // left/top/right/bottom define the bounding-box for the oval:
                val ovalLeft = line
                val ovalTop = line
                val ovalRight = canvas.width - line
                val ovalBottom = canvas.height - line * 3

                // Draw the oval
                canvas.drawOval(
                    ovalLeft,
                    ovalTop,
                    ovalRight,
                    ovalBottom,
                    paint
                )
            } else {
                canvas.drawCircle(
                    (canvas.width / 2).toFloat(),
                    (canvas.height / 2).toFloat(),
                    radius,
                    paint
                )
            }
        }
        super.onDraw(canvas)
    }
}
