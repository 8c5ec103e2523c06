/*
 * Sends the card order and total-balance flags to the card API and reports the outcome to a
 * Boolean resource collector. Stored payment methods are deleted only after Success is emitted.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.CardPayload

internal suspend fun CardsRepositoryImpl.emitUpdateCards(
    cards: List<CardPayload>,
    collector: kotlinx.coroutines.flow.FlowCollector<Resource<Boolean>>,
) {
    // Each card's list position becomes its positionOrder, so the third card gets 2; a null
    // includeToTotalBalance is sent as false.
    val accounts = cards.mapIndexed { index, card ->
        Account(
            id = card.id,
            includeToTotalBalance = card.includeToTotalBalance ?: false,
            positionOrder = index,
            type = card.cardType,
        )
    }
    val response = cardApi.editCardsAndAccounts(accounts).await()
    // A missing body also counts as failure, and the error text then falls back to the HTTP status
    // message.
    if (response.body()?.code != 200) {
        collector.emit(Resource.Error(response.body()?.message ?: response.message()))
    } else {
        collector.emit(Resource.Success(true))
        paymentMethodDao.deletePaymentMethods()
    }
}
