/*
 * Holds the drawable and the two texts for an add-card bottom sheet.
 */
package tj.alif.mobi.feature.tj.main.domain.model

import androidx.annotation.DrawableRes

data class AddCardBottomSheetModel(
    @DrawableRes val image: Int,
    val title: String,
    val description: String,
)
