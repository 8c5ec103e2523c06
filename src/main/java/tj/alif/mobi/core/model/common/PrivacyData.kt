/*
 * Describes one privacy settings row, where hasAccess defaults to true and isChecked to false.
 */
package tj.alif.mobi.core.model.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PrivacyData(
    @StringRes val textId: Int,
    @DrawableRes val icon: Int,
    val isChecked: Boolean = false,
    val action: PrivacyAction,
    val hasAccess: Boolean = true
)
