/*
 * Screen state for a credit status view; a default instance starts loading, with empty text and no
 * provider.
 */
package tj.alif.mobi.alifservices.presentation.model

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

/**
 * Private flags still count in copy, equals and hashCode.
 */
data class CreditStatusState(
    val loaderState: LoaderState = LoaderState.LOADING,
    val title: String = "",
    val provider: ProvidersPayload? = null,
    val amountField: String = "",
    val startFieldObserver: Boolean = false,
    private val startFieldTouchObserver: Boolean = false,
    val activeFieldId: String? = null,
    private val hasAccountInfo: Boolean = false,
    val accountInfo: String = ""
)
