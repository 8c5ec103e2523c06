/*
 * Holds a tooltip tag's identifier and display title as plain values.
 */
package tj.alif.mobi.core.model.appdata

data class ToolTipTag(
    val id: String,
    val title: String
)
