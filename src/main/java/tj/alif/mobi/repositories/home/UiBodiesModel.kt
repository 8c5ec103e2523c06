/*
 * Holds a screen's title, header and list of UI bodies, all optional.
 */
package tj.alif.mobi.repositories.home

import androidx.annotation.Keep
import tj.alif.mobi.repositories.transfer.UiHeader

@Keep
data class UiBodiesModel(
    val title: String?,
    val header: UiHeader?,
    val bodies: List<UiBodyModel>?,
)
