/*
 * Describes one native service entry: a drawable, a pair of colours, label text and its
 * ServiceNativeEnum type.
 */
package tj.alif.mobi.feature.tj.main.domain.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.feature.tj.main.domain.enums.ServiceNativeEnum

data class ServiceNativeModel(
    @DrawableRes val image: Int,
    val color: Pair<Color, Color>,
    val text: String,
    val type: ServiceNativeEnum,
)
