/*
 * Groups merchant, store, terminal and intermediate-merchant ids, each defaulting to empty.
 */
package tj.alif.mobi.core.model.invoice

data class InvoicePayParams(
    val intermediateMerchant: String = "",
    val merchantID: String = "",
    val storeID: String = "",
    val terminalID: String = ""
)
