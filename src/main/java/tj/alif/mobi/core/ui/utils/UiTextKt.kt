@file:JvmName("UiTextKt")

package tj.alif.mobi.core.ui.utils

/**
 * Wraps the text unchanged, with no resource lookup.
 */
fun String.asUiText(): UiText = UiText.DynamicString(this)

fun Int.asUiText(): UiText = UiText.DynamicString(this.toString())

/** The plain form taking the text, as the 3-D Secure page builder calls it. */
@JvmName("asUiTextOf")
fun asUiText(text: String): UiText = text.asUiText()
