/*
 * Pairs a string resource id used as a label with a plain text value.
 */
package tj.alif.mobi.core.model.common

import androidx.annotation.StringRes

data class ConditionItem(
    @StringRes val key: Int,
    val value: String,
)
