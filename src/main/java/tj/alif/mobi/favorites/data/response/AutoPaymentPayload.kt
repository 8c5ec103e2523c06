package tj.alif.mobi.favorites.data.response

import androidx.annotation.Keep

/**
 * One autopayment as the server sends it. AutoPaymentsUseCaseImpl copies it into
 * AutoPaymentUiData by a Gson round trip, so the shared field names must match; dates come as
 * "yyyy-MM-dd'T'HH:mm:ss..." strings and the icon is a file name under iconHost.
 */
@Keep
data class AutoPaymentPayload(
    val id: Int,
    val paymentName: String,
    val amount: Int,
    val frequency: String,
    val currency: String,
    val icon: String,
    val iconHost: String,
    val createdAt: String,
    val nextPaymentDate: String,
    val allowOverdraft: Boolean,
    val transactionParam: TransactionParam
)
