/*
 * Extension helpers for visibility, fonts, a bold span, start drawables and click handling on
 * views.
 */
package uz.myid.android.sdk

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * GONE also removes the view from layout, unlike INVISIBLE, so neighbouring views move into its
 * space.
 */
internal fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(isVisible: Boolean) {
    if (isVisible) {
        show()
    } else {
        hide()
    }
}

fun TextView.setFont(fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}

// Shows the first occurrence of substring in bold; any failure leaves the text unchanged
fun TextView.setBoldSubstring(full: String, substring: String) {
    try {
        val builder = SpannableStringBuilder(full)
        // A missing substring gives -1, which makes setSpan throw; an empty one gives a
        // zero-length span at 0.
        val start = full.indexOf(substring)
        val boldFont = ResourcesCompat.getFont(context, R.font.myid_bold)
        builder.setSpan(CustomTypefaceSpan(boldFont), start, substring.length + start, 18)
        text = builder
    } catch (e: Throwable) {
    }
}

/**
 * Relative start means left in left-to-right layouts and right in right-to-left ones; the zeros
 * leave the other sides without drawables.
 */
fun TextView.setStartDrawable(drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun View.setDebouncedClickListener(onClickAction: () -> Unit) {
    setOnClickListener(
        DebouncedClickListener(
            onClickAction,
            500L,
        )
    )
}

/** The SDK's "powered by" mark, bundled with it. */
fun android.widget.ImageView.loadEmbeddedImage() {
    setImageResource(R.drawable.myid_powered_by)
}
