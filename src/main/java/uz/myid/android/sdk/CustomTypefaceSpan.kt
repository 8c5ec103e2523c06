/*
 * A span that swaps the paint's typeface for both measuring and drawing. It fakes bold or italic
 * when the old typeface had that style and the new one lacks it.
 */
package uz.myid.android.sdk

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span which changes font of text.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    private fun applyCustomTypeFace(paint: TextPaint, tf: Typeface?) {
        if (tf == null) return
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        // These are the style bits set on the old typeface but missing from tf. For example, an
        // old BOLD typeface with a NORMAL tf gives fake bold.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    companion object
}
