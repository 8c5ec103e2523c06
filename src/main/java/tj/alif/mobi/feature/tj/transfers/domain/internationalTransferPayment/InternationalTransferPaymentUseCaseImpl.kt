/*
 * Wraps card, config and payment repository calls into cold flows for the international transfer
 * screen. When collected, each of the first three methods makes one repository call and emits a
 * single Success or Error. Only code 200 with the needed payload present counts as success.
 * transfer hands back the payment repository's own flow. No state is kept between calls.
 */
package tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.feature.tj.transfers.R

class InternationalTransferPaymentUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val cardRepository: CardRepository
): InternationalTransferPaymentUseCase {
    override fun checkBin(cardNumber: String): Flow<Resource<CheckCardBinPayload>> = flow {
        val response = cardRepository.validationCardBin(cardNumber)
        if (response?.code == 200 && response.payload != null) {
            emit(Resource.Success(response.payload!!))
        } else {
            // On failure the message is turned into text with toString, so a null response or null
            // message gives the string "null".
            emit(Resource.Error(response?.message.toString()))
        }
    }

    override fun getLimits(): Flow<Resource<List<TransactionLimit>>> = flow {
        val response = configRepository.getUserLimitsFlow()
        // Success needs transactionLimits itself to be non-null, not just the payload.
        if (response?.code == 200 && response.payload?.transactionLimits != null) {
            emit(Resource.Success(response.payload!!.transactionLimits))
        } else {
            emit(Resource.Error(response?.message.toString()))
        }
    }

    override fun getPaymentMethods(context: Context): Flow<Resource<List<PaymentMethodProps>>> = flow {
        val response = paymentRepository.getPaymentMethod()
        if (response?.code == 200 && response.payload != null) {
            val list = mutableListOf<PaymentMethodProps>()
            // Only saved cards whose gate equals the TCB gate are kept. A null card list or no
            // matches adds nothing, so the list then holds only the extra option below.
            response.payload?.card?.filter { it.gate == Gate.TCB.type }?.let {
                if (it.isNotEmpty()) list.addAll(it)
            }

            // Extra option for transferring without a saved card
            list.add(PaymentMethodProps(
                "",
                accountName = context.getString(R.string.int_transfer_without_card),
                "",
                "",
                currencyCode = Currency.RUB.code,
                false,
                false,
                method = SelectedMethod.CARD.type,
                accountMethodType = SelectedMethod.CARD.type,
                gate = Gate.TCB.type,
                image = ""
            ))

            // The success list is never empty because it always ends with the without-card entry;
            // for example, two TCB cards give three items.
            emit(Resource.Success(list))
        } else {
            emit(Resource.Error(response?.message.toString()))
        }
    }

    /**
     * The repository flow is returned unchanged, so the code-200 check used above is not applied
     * here.
     */
    override fun transfer(
        jsonObject: JSONObject,
        type: String,
        path: String
    ): Flow<Resource<TransferRespModel>> = paymentRepository.payInternationalTransfer(jsonObject, type, path)
}
