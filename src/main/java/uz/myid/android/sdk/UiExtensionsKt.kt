/*
 * Context helpers for building SDK views in code: colour lookup, dp-to-pixel conversion, a white
 * rounded background, a scale state animator and a default text view. createTextView is the common
 * base that the advice factories start from and then adjust.
 */
package uz.myid.android.sdk

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

internal fun Context.resolveColor(color: Int) = ContextCompat.getColor(this, color)

/**
 * Truncates rather than rounds: 3 dp at density 2.625 is 7.875, giving 7 px.
 */
internal fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

/**
 * The radius passes through dpToPx, so 8 dp at density 3 becomes a 24 px corner; the fill is
 * always white.
 */
internal fun Context.createRoundedBackground(radiusDp: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = dpToPx(radiusDp).toFloat()
        setColor(Color.WHITE)
    }
}

internal fun Context.loadScaleAnimator(): StateListAnimator =
    AnimatorInflater.loadStateListAnimator(this, R.animator.myid_scale_animator)

internal fun Context.createTextView(): TextView {
    return TextView(this).apply {
        typeface = ResourcesCompat.getFont(context, R.font.myid_regular)
        // Turning off font padding keeps the text box close to the glyph bounds, so any margins
        // set later decide the spacing.
        includeFontPadding = false
        setAllCaps(false)
        setTextColor(Color.BLACK)
        textSize = 16f
    }
}
