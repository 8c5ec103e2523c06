/*
 * One popup menu row that pairs its PopUpAction with a title, an integer icon and Compose colors.
 */
package tj.alif.mobi.core.model.popup

import androidx.compose.ui.graphics.Color

data class PopUpMenuItem(
    val title: String,
    val icon: Int,
    val action: PopUpAction,
    val iconTintColor: Color,
    val titleColor: Color
)
