package tj.alif.mobi.utils

import android.view.View

/**
 * Visibility shorthands for the XML screens. Each comes as an extension and as a plain function
 * taking the view, since both forms are called.
 */
fun View.viewVisible() {
    visibility = View.VISIBLE
}

fun View.viewGone() {
    visibility = View.GONE
}

fun View.viewInvisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.goneOrVisible(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

@JvmName("viewVisibleOf")
fun viewVisible(view: View) = view.viewVisible()

@JvmName("viewGoneOf")
fun viewGone(view: View) = view.viewGone()

@JvmName("visibleOrGoneOf")
fun visibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)
