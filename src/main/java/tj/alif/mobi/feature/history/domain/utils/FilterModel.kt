/*
 * Describes one history filter: its sort position, string resource, type key, selection state and
 * content.
 */
package tj.alif.mobi.feature.history.domain.utils

import androidx.annotation.StringRes

data class FilterModel(
    val orderId: Int = 0,
    @StringRes val name: Int = 0,
    val type: String = "",
    val isSelected: Boolean = false,
    val content: String = ""
)
