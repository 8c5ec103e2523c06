/*
 * Holds the card detail screen state: loading, refresh and shimmer flags, an error text, and
 * balance, accounts, linked cards and history.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.card.CardBalanceModel

/**
 * Data fields start as null rather than empty, so an unset value stays distinct from an empty
 * list.
 */
data class CardsDetailUiState(
    val error: String = "",
    val swipeRefresh: Boolean = false,
    val loading: Boolean = false,
    val startShimmer: Boolean = false,
    val balance: CardBalanceModel? = null,
    val accounts: List<CardAccount>? = null,
    val openAmountSelect: Boolean = false,
    val linkedCard: List<CardPayload>? = null,
    val history: CardPayload? = null
)
