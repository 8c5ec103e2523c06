/*
 * Holds the card screen state as an immutable snapshot of cards, status flags and an error
 * message.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.identification.InstallmentCard

/**
 * Starts with loading true but hasLoading false, so the two loading flags are not kept in step by
 * this class.
 */
data class CardUiState(
    val loading: Boolean = true,
    val cards: List<InstallmentCard> = emptyList(),
    val navigateAddCard: Boolean = false,
    val isEnable: Boolean = false,
    val hasLoading: Boolean = false,
    val errorMessage: String = "",
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
)
