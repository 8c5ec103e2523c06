/*
 * Lists the shapes of shimmer placeholders that callers can request.
 */
package tj.alif.mobi.core.ui.components

enum class ShimmerEffectType {
    RECTANGLE, CIRCLE, HORIZONTAL, TEXTFIELD, SQUARE, TEXT
}
