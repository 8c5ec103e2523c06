/*
 * Holds the immutable UI state for the invoice list screen, which InvoiceListContent reads.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload

/**
 * The defaults start with isError and isHasLimit set to true, so the limit warning stays hidden
 * until isHasLimit becomes false.
 */
data class InvoiceListState(
    val isLoading: Boolean = false,
    val isError: Boolean = true,
    val isEmpty: Boolean = false,
    val isSuccess: Boolean = false,
    val errorText: String = "",
    val forwardBtnStatus: Boolean = false,
    val invoiceList: InvoiceQRPaymentPayload? = null,
    val expiredQRCode: Boolean = false,
    val limit: InstallmentLimitPayload? = null,
    val isHasLimit: Boolean = true,
)
