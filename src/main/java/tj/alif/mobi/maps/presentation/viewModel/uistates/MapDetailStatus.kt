/*
 * Immutable status value for a map detail; every field is nullable, so any part may be absent.
 */
package tj.alif.mobi.maps.presentation.viewModel.uistates

import androidx.compose.ui.graphics.Color

data class MapDetailStatus(
    val message: String?,
    val messageColor: Color?,
    val icon: Int?,
    val distance: Int?
)
