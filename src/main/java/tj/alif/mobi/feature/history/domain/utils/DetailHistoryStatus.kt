/*
 * Bundles a status's display title, Compose background color and icon Int.
 */
package tj.alif.mobi.feature.history.domain.utils

import androidx.compose.ui.graphics.Color

data class DetailHistoryStatus(
    val title: String,
    val backgroundColor: Color,
    val icon: Int
)
