/*
 * Selects which placeholder shape ShimmerAnimation draws.
 */
package tj.alif.mobi.components

enum class ShimmerEffectType {
    RECTANGLE,
    CIRCLE,
    HORIZONTAL,
    TEXTFIELD,
    SQUARE
}
