/*
 * Immutable snapshot for a pray-time display: title, time and left-time strings, an optional
 * payload, a loading flag and an optional ibodatSection list.
 */
package tj.alif.mobi.home.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.ui.response.BannerPayload

data class PrayTimeState(
    val prayTimeTitle: String = "",
    val prayTime: String = "",
    val leftTime: String = "",
    val prayTimePayload: PrayTimePayload? = null,
    val prayTimeLoading: Boolean = false,
    val ibodatSection: List<BannerPayload>? = null
)
