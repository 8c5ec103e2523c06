/*
 * Holds the credit payment screen state: chosen payment method and its limits, tranche lookup
 * fields, confirmation data and which bottom sheet is open.
 */
package tj.alif.mobi.alifservices.presentation.model

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * The two status fields are var and may be reassigned in place; all other fields change only
 * through copy, and both sheet flags start false.
 */
data class CreditsPayState(
    val selectedPaymentMethod: PaymentMethodProps? = null,
    private val selectedMethodLimits: TransactionLimit? = null,
    val paymentInfoData: ConfirmPaymentUiModel? = null,
    val openTranchesListSheet: Boolean = false,
    val openConfirmPaymentSheet: Boolean = false,
    val amountField: String = "",
    val trancheNumberField: TextFieldValue = TextFieldValue(),
    val userTranche: CreditsAbsModel? = null,
    var amountFieldLimitsStatus: InputResponseData = InputResponseData(),
    var checkTrancheStatusResponse: InputResponseData = InputResponseData(),
    val provider: ProvidersPayload? = null
)
