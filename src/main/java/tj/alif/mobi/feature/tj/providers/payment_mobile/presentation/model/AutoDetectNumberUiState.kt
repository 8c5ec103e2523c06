/*
 * Holds one snapshot of a screen's state: the input response data, the current regex string, the
 * selected provider, and flags for the button, loading, hint, sheets and alert, all defaulting to
 * empty, null or false.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * Every property except buttonEnabled is a val, so changing any other value needs copy().
 */
data class AutoDetectNumberUiState(
    val responseData: InputResponseData = InputResponseData(),
    val currentRegex: String = "",
    var buttonEnabled: Boolean = false,
    val provider: ProvidersPayload? = null,
    val loading: Boolean = false,
    val showHint: Boolean = false,
    val showBottomSheet: Boolean = false,
    val showAccessBottomSheet: Boolean = false,
    val showAgainAccessAlert: Boolean = false
)
