/*
 * Describes one invoice payment request: source and destination accounts, amount, commission,
 * currency, OTP, order and provider data, plus the nested merchant ids.
 */
package tj.alif.mobi.core.model.invoice

/**
 * Only invoicePayParams has no default, so every caller must pass it and can omit any other field.
 * Not all defaults are empty or zero: amount is 1, countryId 2 and providerId 1, and both account
 * types are a single space.
 */
data class InvoicePayRequest(
    val accountFullName: String = "",
    val amount: Int = 1,
    val comment: String = "",
    val commission: Int = 0,
    val condition: Int = 0,
    val countryId: Int = 2,
    val crc: String = "",
    val currencyCode: String = "",
    val destAccount: String = "",
    val destAccountGate: String = "",
    val destAccountName: String = "",
    val destAccountPhone: String = "",
    val destAccountType: String = " ",
    val destAddressMethod: String = "",
    val destFirstName: String = "",
    val destFullName: String = "",
    val destLastName: String = "",
    val extraInfo: String = "",
    val installmentPaymentDate: String = "",
    val orderId: String = "",
    val otp: String = "",
    val invoicePayParams: InvoicePayParams,
    val providerFuncPrefix: String = "",
    val providerId: Int = 1,
    val sourceAccount: String = "",
    val sourceAccountGate: String = "",
    val sourceAccountType: String = " ",
    val test: Boolean = false,
    val type: String = "",
    val paymentMethodId: Int = 0,
    val transactionId: String = "",
    val paymentMethod: String = "",
    val paymentType: String = ""
)
