/*
 * Declares the operations for a no-billing payment: reading the profile and cached cards,
 * refreshing balances, choosing a transaction limit and sending the payment. In the implementation
 * shown, getLimit only reads limits stored by loadLimits, so loadLimits must run first.
 */
package tj.alif.mobi.showqr.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.profile.ProfilePayload

interface BmlUseCase {
    fun getLimit(cardData: CardData): TransactionLimit?
    suspend fun loadLimits()
    fun getProfile(): Flow<ProfilePayload?>
    fun getCardsAccounts(): Flow<List<CardData>>
    suspend fun updateCardStatusAndBalance()
    fun payBml(noBillingPayRequest: NoBillingPayRequest): Flow<ResultData<Unit>>
}
