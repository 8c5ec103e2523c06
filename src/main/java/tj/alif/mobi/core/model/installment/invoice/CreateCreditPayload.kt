/*
 * Groups every value of a credit-creation request into one immutable data class, with all fields
 * required and non-null.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

@Keep
data class CreateCreditPayload (
    val sourceAccount: String,
    val sourceAccountType: String,
    val destAccount: String,
    val destAccountName: String,
    val destAddressMethod: String,
    val accountFullName: String,
    val destAccountPhone: String,
    val destAccountType: String,
    val destAccountGate: String,
    val destFirstName: String,
    val destLastName: String,
    val amount: Int,
    val commission: Int,
    val currencyCode: String,
    val type: String,
    val providerId: Int,
    val providerFuncPrefix: String,
    val orderId: String,
    val comment: String,
    val extraInfo: String,
    val test: Boolean,
    val condition: Int,
    val countryId: Int,
    val otp: String,
    val crc: String,
    val invoiceId: String
)
