/*
 * Holds the invoice amount as a nullable string rather than a number.
 */
package tj.alif.mobi.repositories.payment

data class CheckInvoiceAmount(
    val invoice_amount: String?
)
