/*
 * Lists three limit outcomes; TipsMainScreenModel starts with HasLimit.
 */
package tj.alif.mobi.salom.presentation.uistates

enum class TipsLimit {
    Daily, Total, HasLimit
}
