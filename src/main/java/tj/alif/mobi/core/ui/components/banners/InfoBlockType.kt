/*
 * Lists the three banner variants, each paired with a privately held lowercase string.
 */
package tj.alif.mobi.core.ui.components.banners

enum class InfoBlockType(
    private val value: String
) {
    Warning("warning"),
    Success("success"),
    Default("default")
}
