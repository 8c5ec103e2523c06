/*
 * Groups the subscriber-payment calls on CardsRepository: connecting, cancelling and listing
 * payments for a card, each forwarded unchanged.
 */
package tj.alif.mobi.feature.tj.cards.domain.usecase

import javax.inject.Inject
import tj.alif.mobi.feature.tj.cards.domain.repository.CardsRepository

class VSPSUseCase @Inject constructor(
    private val cardsRepository: CardsRepository
) {

    /**
     * Return types are inferred from CardsRepository, so changing its signatures silently changes
     * this class's API.
     */
    suspend fun subscribePayment(
        cardGate: String?,
        cardToken: String?,
        merchantName: String?,
        instructionId: Int
    ) = cardsRepository.connectSubscriberPayments(cardGate, cardToken, merchantName, instructionId)

    suspend fun cancelPayment(cardGate: String?, cardToken: String?, merchantName: String?) =
        cardsRepository.cancelSubscriberPayments(cardGate, cardToken, merchantName)

    fun getCardPayments(gate: String, token: String) =
        cardsRepository.getCardSubscriberPayments(gate, token)

}
