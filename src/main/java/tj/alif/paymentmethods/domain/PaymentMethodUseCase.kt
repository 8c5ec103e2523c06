/*
 * Wraps the repository calls behind the payment-method screens as flows of Resource values, each
 * running on the IO dispatcher. Limits and payment methods are fetched once, emitting Loading
 * before Success or Error. The payment-method list is narrowed and ordered by getNeededMethods.
 * Card balances are then filled in from the card repository's cache every time that cache emits.
 */
package tj.alif.paymentmethods.domain

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.paymentmethods.data.remote.Repository

class PaymentMethodUseCase @Inject constructor(
    private val repository: Repository,
    private val cardRepository: CardRepository
) {
    /**
     * Success comes only from a non-null response with code 200. A null response or any other code
     * gives Error carrying the response message, or an empty string when there is none.
     */
    fun getLimits(): Flow<Resource<TransactionLimitModel>> = flow {
        emit(Resource.Loading())
        val limitModel = repository.getLimits()
        if (limitModel != null && limitModel.code == 200) {
            emit(Resource.Success(limitModel))
        } else {
            emit(Resource.Error(limitModel?.message.orEmpty()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Success is decided the same way as in getLimits. On success the list follows the order of
     * includedMethods as built by getNeededMethods.
     */
    fun getPaymentMethods(
        context: Context, includedMethods: List<String>
    ): Flow<Resource<List<PaymentMethodProps>>> = flow {
        emit(Resource.Loading())
        val paymentMethodModel = repository.getPaymentMethod()
        if (paymentMethodModel != null && paymentMethodModel.code == 200) {
            val cards = getNeededMethods(paymentMethodModel, includedMethods, context)
            emit(Resource.Success(cards))
        } else {
            emit(Resource.Error(paymentMethodModel?.message.orEmpty()))
        }
    }.flowOn(Dispatchers.IO)

    fun updateCardsBalances(
        context: Context, cards: List<PaymentMethodProps>
    ): Flow<Resource<List<PaymentMethodProps>>> = channelFlow {
        val isHideBalance = !repository.getSharedPreferences().isShowCardsBalance
        // Wallet, bonus and installment entries pass through unchanged and lead every emission.
        // Entries whose method is none of these and not "card" are dropped from the result.
        val serviceList = cards.filter { it.method in listOf("wallet", "bonus", "installments") }

        // collectLatest re-runs the mapping for each new cached-card list and cancels any
        // unfinished run, so a fresh list is sent whenever the cache emits. channelFlow permits
        // send from inside this collector.
        cardRepository.getCachedCards().collectLatest { remoteCards ->
            val cardsList = cards.filter { it.method == "card" }.map { item ->
                val matchingCard = remoteCards.firstOrNull { card -> card?.id == item.accountId }
                // A card with no cached match by id gets an empty balance and currency, and
                // isAlifCard false.
                val balance = matchingCard?.balance ?: ""
                val currency = matchingCard?.currency ?: ""

                val formattedBalance = Utils.currencyFormatter(context, balance, currency)
                val isAlifCard = matchingCard?.isAlifCard ?: false

                item.copy(
                    currencyBalance = if (item.isBalanceQueryable && isHideBalance) formattedBalance else "",
                    isAlifCard = isAlifCard
                )
            }
            send(Resource.Success(serviceList + cardsList))
        }
    }.flowOn(Dispatchers.IO)
}
