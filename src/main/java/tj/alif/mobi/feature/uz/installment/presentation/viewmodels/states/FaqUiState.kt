/*
 * Holds the state of a FAQ view: a question list and an optional video banner, each with its own
 * loading flag.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.core.model.ui.response.BannerPayload

data class FaqUiState(
    val loading: Boolean = true,
    val faqList: List<FaqPayload> = emptyList(),
    val videoData: BannerPayload? = null,
    val videoLoading: Boolean = true,
)
