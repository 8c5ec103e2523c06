/*
 * Implements the payment use case by delegating to two payment repositories and a card repository,
 * running network work on the IO dispatcher. The cash-back and merchant-condition calls build cold
 * flows that turn nullable response fields into domain data with fallback defaults, and each emits
 * a single success or error result. Payment methods are converted and sorted by position, while
 * the tooltip flag, wallet number and installment card update are passed straight through.
 */
package tj.alif.mobi.uz.payment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResponse
import tj.alif.mobi.core.model.payment.toPaymentMethodData
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.uz.payment.data.model.BmlConditionData
import tj.alif.mobi.uz.payment.data.model.CashBackData
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.data.remote.PaymentRepository
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase

class PaymentUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val repository: tj.alif.mobi.domain.data.payment.PaymentRepository,
    private val cardRepository: CardRepository
) : PaymentUseCase {

    override fun checkAccountByRegex(account: String, providerRegex: String): Boolean {
        return try {
            val regex = Regex(providerRegex)
            // Returns true only for a non-empty account whose space-stripped form matches the
            // whole pattern, so "90 123 45 67" against \d{9} passes. The length check runs before
            // spaces are removed, so an all-space account reaches the match as an empty string.
            account.length > 0 && regex.matches(account.replace(" ", ""))
        } catch (e: Exception) {
            // An invalid pattern throws while it is being compiled and ends up here as false.
            false
        }
    }


    override fun getCashBack(transactionId: Long): Flow<ResultData<CashBackData>> =
        flow {
            val response = paymentRepository.getCashBack(transactionId)
            // When the response or its payload is null, one error is emitted with the response
            // code as its message, and that message is "null" if the response itself is null.
            response?.payload?.let { payload ->
                val cashBackData = CashBackData(
                    id = payload.id ?: 1,
                    amountCurrency = payload.amountCurrency ?: "",
                    amount = payload.amount ?: 1,
                    status = payload.status ?: "",
                    rate = payload.rate ?: 0,
                    limitExceeded = payload.limitExceeded ?: false
                )

                emit(ResultData.success(cashBackData))
            } ?: emit(ResultData.error(Throwable(response?.code.toString())))

        }.flowOn(
            Dispatchers.IO
        )

    override fun getFrequents(providerId: Int): Flow<ResultData<FrequentTransfersModel>> =
        paymentRepository.getFrequents(providerId).flowOn(Dispatchers.IO)

    override fun getMerchantCondition(merchantId: Int): Flow<ResultData<BmlConditionData>> {
        return flow {
            val response = paymentRepository.getCondition(merchantId)
            // A null response emits an error with an empty message. legalName is filled from
            // localName, and conditions, info and cashBack are copied without defaults.
            response?.let {
                val result = BmlConditionData(
                    merchantId = it.merchantId ?: 1,
                    name = it.name ?: "",
                    legalName = it.localName ?: "",
                    legalNamePrefix = it.legalNamePrefix ?: "",
                    image = it.pic ?: "",
                    rights = it.rights ?: emptyList(),
                    conditions = it.condition,
                    info = it.merchantInfo,
                    cashBack = it.cashBackModel
                )
                emit(ResultData.success(result))
            } ?: emit(ResultData.error(Throwable("")))
        }
            .flowOn(
                Dispatchers.IO
            )
    }


    override fun getPaymentMethodToolTip(): Boolean {
        return paymentRepository.getPaymentMethodToolTip()
    }


    override fun getPaymentMethods(): Flow<List<PaymentMethodData>> {
        // Every list the repository emits is converted and sorted ascending by positionOrder, and
        // a stable sort keeps ties in repository order. There is no flowOn here, so this runs in
        // the collector's context.
        return repository.updatePaymentMethods()
            .map { list -> list.map { it.toPaymentMethodData() } }.map { list ->
                list.sortedBy { it.positionOrder }
            }
    }

    override fun getWallerNumber(): String {
        return paymentRepository.getWalletNumber()
    }

    override fun pay(params: PaymentRequestParams): Flow<ResultData<PaymentResponse>> {
        return paymentRepository.pay(params).flowOn(Dispatchers.IO)
    }

    override suspend fun setPaymentMethodToolTip(value: Boolean) {
        paymentRepository.setPaymentMethodToolTip(value)
    }

    override suspend fun updateInstallmentCard() {
        cardRepository.updateInstallmentCard()
    }


}
