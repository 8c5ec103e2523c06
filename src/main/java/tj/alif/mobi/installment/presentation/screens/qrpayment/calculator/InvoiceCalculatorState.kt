/*
 * Holds the UI state of the invoice calculator: loading, error and empty flags, button status,
 * merchant conditions, the calculated options with the chosen one, and the picked payment date.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.core.model.installment.invoice.InvoiceCalculatorData

/**
 * dayOfMonth, month and year default to 1, not 0.
 */
data class InvoiceCalculatorState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val createCreditBtnStatus: Boolean = false,
    val conditions: List<InstallmentMerchantConditions>? = null,
    val errorText: String = "",
    val dateSpendCredit: String = "",
    val calculateModel: List<InvoiceCalculatorData>? = null,
    val calculateItem: InvoiceCalculatorData? = null,
    val isEmpty: Boolean = false,
    val duration: Int = 0,

    val dayOfMonth: Int = 1,
    val month: Int = 1,
    val year: Int = 1,
)
