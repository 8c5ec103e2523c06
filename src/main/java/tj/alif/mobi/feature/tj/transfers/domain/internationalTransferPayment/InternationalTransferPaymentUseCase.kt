/*
 * Declares the payment-side operations of an international transfer: BIN checking, sending a
 * transfer, and listing payment methods and limits, each exposed as a Flow of Resource.
 */
package tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment

import android.content.Context

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.TransferRespModel

interface InternationalTransferPaymentUseCase {

    fun checkBin(cardNumber: String): Flow<Resource<CheckCardBinPayload>>
    /**
     * Takes its request body as an already built JSONObject, unlike getCurrency, which assembles
     * its own.
     */
    fun transfer(
        jsonObject: JSONObject,
        type: String,
        path: String,
    ): Flow<Resource<TransferRespModel>>

    fun getPaymentMethods(context: Context): Flow<Resource<List<PaymentMethodProps>>>
    fun getLimits(): Flow<Resource<List<TransactionLimit>>>

}
