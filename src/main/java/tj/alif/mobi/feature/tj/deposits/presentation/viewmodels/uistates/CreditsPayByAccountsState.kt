/*
 * Holds the state of the screen for paying a credit tranche from an account as one immutable
 * value: the chosen payment method and its limits, the confirmation data, the tranche, the two
 * inputs and their check results.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * Every field has a default, so the no-argument constructor gives the starting state, with both
 * sheets closed and empty inputs; updates come through copy().
 */
data class CreditsPayByAccountsState(
	val selectedPaymentMethod: PaymentMethodProps? = null,
	val selectedMethodLimits: TransactionLimit? = null,
	val paymentInfoData: ConfirmPaymentUiModel? = null,
	val openTranchesListSheet: Boolean = false,
	val openConfirmPaymentSheet: Boolean = false,
	val userTranche: CreditsAbsModel? = null,
	val amountField: String = "",
	val trancheNumberField: TextFieldValue = TextFieldValue(),
	val amountFieldLimitsStatus: InputResponseData = InputResponseData(),
	val checkTrancheStatusResponse: InputResponseData = InputResponseData(),
)
