/*
 * Holds the immutable state of a deposit status screen: the provider, title, entered amount,
 * account lookup result and the flags that enable moving on or mark the deposit as saved to
 * favorites. Being a data class, it is changed through copy, which yields a new instance.
 */
package tj.alif.mobi.alifservices.presentation.model

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

/**
 * Every property has a default, so the empty constructor gives the starting state: loaderState is
 * LOADING while accountLoader is DEFAULT, the strings are empty, the flags are false, and provider
 * and activeFieldId are null.
 */
data class DepositStatusState(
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
    val accountNotFound: Boolean = false,
    val accountNotFoundMessage: String = "",
    val openNextScreenEnabled: Boolean = false,
    val onDepositSavedToFavorite: Boolean = false
)
