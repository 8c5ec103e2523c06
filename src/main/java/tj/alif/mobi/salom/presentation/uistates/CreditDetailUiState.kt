/*
 * Generic screen state that holds a loading flag, an optional error text and an optional loaded
 * model of type T.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep

import tj.alif.mobi.core.ui.utils.UiText

/**
 * Every field has a default, so CreditDetailUiState() is the idle state with no data and no error.
 */
@Keep
data class CreditDetailUiState<T>(
    val isLoading: Boolean = false,
    val error: UiText? = null,
    val model: T? = null,
)
