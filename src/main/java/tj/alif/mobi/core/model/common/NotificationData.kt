/*
 * Describes one notification settings row with label and icon resources, an optional description,
 * a toggle state and its action.
 */
package tj.alif.mobi.core.model.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * descriptionTextId is nullable, so a row can have no description.
 */
data class NotificationData(
    @StringRes val textId: Int,
    @DrawableRes val icon: Int,
    @StringRes val descriptionTextId: Int? = null,
    val isChecked: Boolean = false,
    val action: NotificationAction
)
