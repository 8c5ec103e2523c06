/*
 * Renames a card on the server. If the response body reports code 200, it copies the new name into
 * the locally stored card, clears the payment methods cache and posts a changed signal before
 * emitting Success. Otherwise it emits Error with the HTTP message and status code.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.details.CardRenameRequest
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.domain.data.config.paymentMethodsCache

internal class CardsRepositoryImplChangeNameFlow(
    private val cardName: String,
    private val id: String,
    private val repository: CardsRepositoryImpl,
): suspend (FlowCollector<Resource<SimpleModel>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<SimpleModel>>) {

        val userData = CardRenameRequest(cardName = cardName, cardTokenId = id)

        val call = repository.cardApi.renameCardAsync(userData)
        val response = call.await()

        val model = response.body()

        // An HTTP success alone is not enough: a null body or any body code other than 200 is
        // treated as failure.
        if (model == null || model.code != 200) {
            collector.emit(Resource.Error(message = response.message(), code = response.code()))

        } else {

            // If the card is not stored locally, nothing is written.
            val card = repository.cardDao.getCardByID(id)
            card?.let {
                card.cardName = cardName
                repository.cardDao.insertCard(card)
            }

            paymentMethodsCache = null
            LiveBus.changedCardAccount.postValue(true)


            collector.emit(
                Resource.Success(
                    updatedModel = response.body()!!
                )
            )
        }
    }
}
