/*
 * One history filter option with its title, kind, selection state and an optional value or card
 * name.
 */
package tj.alif.mobi.feature.uz.history.data.model

data class FilterDto(
    val titleRes: Int,
    val type: FilterType,
    val isSelected: Boolean,
    val expandable: Boolean,
    val value: String = "",
    val cardName: String = ""
)
