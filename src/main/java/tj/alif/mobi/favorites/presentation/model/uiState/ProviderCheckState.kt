/*
 * Immutable screen state holding the provider, entered amount, field observer flags, active field
 * ID, account info, error alert and a pending navigation intent. Every property has a default, so
 * ProviderCheckState() alone gives the starting state.
 */
package tj.alif.mobi.favorites.presentation.model.uiState

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

data class ProviderCheckState(
    val loaderState: LoaderState = LoaderState.LOADING,
    val accountLoader: LoaderState = LoaderState.DEFAULT,
    val title: String = "",
    val provider: ProvidersPayload? = null,
    val amountField: String = "",
    val startFieldObserver: Boolean = false,
    val startFieldTouchObserver: Boolean = false,
    val activeFieldId: String? = null,
    val hasAccountInfo: Boolean = false,
    val accountInfo: String = "",
    val openNextScreenEnabled: Boolean = false,
    val showErrorAlert: Boolean = false,
    val alertMessage: String = "",
    val ownMobileNumber: Boolean = false,
    val navigation: AutoPaymentNavIntent = AutoPaymentNavIntent.Default,
    val isOwnMobile: Boolean = false
)
