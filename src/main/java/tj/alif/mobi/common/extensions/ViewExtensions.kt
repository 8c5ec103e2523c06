/*
 * Extension helpers for Android views that pad a view by the top system-bar inset, build initials
 * from names, append a red asterisk to a text field hint, drop repeat clicks, set a switch without
 * firing its listener and animate top padding, each standing alone with no shared state.
 */
package tj.alif.mobi.common.extensions

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout

fun View.applyStatusBarInset() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        this.setPadding(this.paddingLeft, statusBarInsets.top, this.paddingRight, this.paddingBottom)
        view.layoutParams = params
        // Returning CONSUMED stops these insets from being passed on to child views.
        return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
    }
}

fun getInitialName(name: String): String {
    if (name.contains(" ")) {
        val stringBeforeGap = name.substringBefore(" ")
        val stringAfterGap = name.substringAfter(" ")
        // For "Ann Lee" both parts around the first space are non-empty, giving "AL"; for "Ann "
        // the part after is empty, so the code falls through and returns "A".
        if (stringBeforeGap.isNotEmpty() && stringAfterGap.isNotEmpty()) {
            return stringBeforeGap[0].toString() + stringAfterGap[0].toString()
        }
    }
    return name[0].toString()
}

fun TextInputLayout.markRequiredInRed() {
    val ssbuilder = SpannableStringBuilder()
    ssbuilder.append(hint)
    val red = ForegroundColorSpan(Color.RED)
    val start: Int = ssbuilder.length
    ssbuilder.append(" *")
    ssbuilder.setSpan(red, start, ssbuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    hint = SpannedString(ssbuilder)
}

fun View.saveOnClickListener(doAction: () -> Unit) {
    // Each call keeps its own timestamp, captured by the listener; a click less than 500 ms after
    // the last accepted one is dropped.
    var lastClickTime = 0L
    this.setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            return@setOnClickListener
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            doAction()
        }
    }
}

@SuppressLint("SetTextI18n")
fun TextView.setInitialName(firstName: String, secondName: String) {
    // A missing first letter falls back to empty, so two empty names give empty text while the
    // view is still made visible.
    val abbr = "${firstName.firstOrNull() ?: ""}${secondName.firstOrNull() ?: ""}"
    this.isVisible = true
    this.text = abbr.uppercase()
}

fun Switch.setWithStateListener(state: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    // The listener is detached first so setting isChecked from code does not trigger it.
    setOnCheckedChangeListener(null)
    isChecked = state
    setOnCheckedChangeListener(listener)
}

fun View.smoothlyTopPadding(from: Int, to: Int, duration: Long = 320L) {
    val diffPaddingTop: ValueAnimator = ValueAnimator.ofInt(from, to).apply {
        this.duration = duration
        // Every frame sets left, right and bottom padding to zero while the top follows the
        // animated value.
        addUpdateListener { animator -> setPadding(0, animator.animatedValue.toString().toInt(), 0, 0) }
    }
    diffPaddingTop.start()
}
