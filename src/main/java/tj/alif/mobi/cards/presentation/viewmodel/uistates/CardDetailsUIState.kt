/*
 * Immutable snapshot of what the card details view renders; the defaults form an empty,
 * non-loading state before any data arrives.
 */
package tj.alif.mobi.cards.presentation.viewmodel.uistates

import tj.alif.mobi.cards.presentation.util.CardQrView
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.history.HistoryPayload

/**
 * As a data class, it is updated with copy, which replaces only the named fields; card and
 * jetCaptureView stay null until set.
 */
data class CardDetailsUIState(
    val isLoading: Boolean = false,
    val isCardLoading: Boolean = false,
    val card: CardData? = null,
    val field: String = "",
    val cardNUmber: String = "",
    val cardDate: String = "",
    val historyList: List<HistoryPayload> = emptyList(),
    val maskedCardNumber: String = "",
    val showCardNumber: Boolean = false,
    val showShareQr: Boolean = false,
    val jetCaptureView: CardQrView? = null,
    val authToken: String = "",
    val cardId: String = "",
    val showSnackbarState: Boolean = false,
    val deepLink: String = "",
    val cardsBaseUrl: String = "",
    val providersImgUrl: String = "",
)
