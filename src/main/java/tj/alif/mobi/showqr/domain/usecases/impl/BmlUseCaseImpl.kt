/*
 * Implements BmlUseCase by delegating to the card, config, payment and BML repositories.
 * loadLimits stores the config limits in a field, and getLimit chooses from that list, so until
 * loading finishes it works on an empty list. Card and profile reads run on Dispatchers.IO. payBml
 * wraps a single payment call and turns the response code into a ResultData.
 */
package tj.alif.mobi.showqr.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.showqr.data.repositories.BmlRepository
import tj.alif.mobi.showqr.domain.usecases.BmlUseCase

internal class BmlUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val bmlRepository: BmlRepository
) : BmlUseCase {

    /**
     * Holds the result of the most recent getLimit call, including a null result.
     */
    private var limit: TransactionLimit? = null
    /**
     * Starts empty and is replaced whole by each list that loadLimits collects.
     */
    private var limits: List<TransactionLimit> = listOf()


    override fun getLimit(cardData: CardData): TransactionLimit? {
        // Merchant-side counterpart of the card, used to pick the no-billing limit
        val merchant = cardData.copy(
            gate = "nobillinguz",
            cardType = "merchant"
        )
        // The also block stores the chosen limit in limit before returning it.
        return LimitHelper.getLimit(
            cardData,
            merchant,
            limits,
            cardData.currency.orEmpty(),
        ).also { limit = it }
    }

    override fun getProfile(): Flow<ProfilePayload?> {
        return bmlRepository.getProfile()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Suspends until the config flow completes, so limits keeps the last list it emitted. If that
     * flow never completes, this call never returns.
     */
    override suspend fun loadLimits() {
        configRepository.loadLimits()
            .onEach { limits = it }
            .collect()
    }

    override fun payBml(noBillingPayRequest: NoBillingPayRequest): Flow<ResultData<Unit>> {
        // This flow is cold, so the payment is sent each time the flow is collected, not when
        // payBml is called.
        return flow {
            val response = paymentRepository.payNoBilling(
                noBillingPayRequest
            )
            // Only code 200 counts as success. Any other code, or a null response, is emitted as
            // an error.
            if (response?.code == 200)
                emit(ResultData.success(Unit))
            else {
                // A null response or a null message gives an exception with an empty message.
                val excep = Exception(
                    response?.message ?: ""
                )
                emit(ResultData.error(excep))
            }
        }
    }

    override fun getCardsAccounts(): Flow<List<CardData>> {
        // Drops null entries and sorts the rest by positionOrder in ascending order. For example,
        // cards with orders 3, null entry, 1 come out as 1, 3.
        return cardRepository.getCachedCards().map { cardsList ->
            cardsList.filterNotNull().sortedBy { it.positionOrder }
        }.flowOn(Dispatchers.IO)
    }


    override suspend fun updateCardStatusAndBalance() {
        cardRepository.updateCardStatusAndBalance()
    }
}
