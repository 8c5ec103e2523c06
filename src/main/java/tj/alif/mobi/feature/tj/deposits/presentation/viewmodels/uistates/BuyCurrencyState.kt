/*
 * Holds one immutable snapshot of the currency-purchase screen. It covers loading and error
 * status, the withdrawal and top-up accounts, the typed amount with its limit-check result, and
 * flags for which sheet or modal is open.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType

/**
 * Every field has a default, so the no-argument constructor gives the initial state. Error starts
 * as an empty string rather than null. The private isEmpty still counts in equals and copy.
 */
data class BuyCurrencyState(
    val isLoading: Boolean = false,
    val error: String? = "",
    private val isEmpty: Boolean = false,
    val depositAccountList: DepositsAndAccountsListPayload? = null,
    val accountWithdrawal: DepositsAndSavingAccounts? = null,
    val accountTopUp: DepositsAndSavingAccounts? = null,
    val amount: String = "",
    val amountFieldLimitsStatus: InputResponseData = InputResponseData(),
    val openAvailableLimits: Boolean = false,
    val openNeedSecondAccountSheet: Boolean = false,
    val openAccountListSheet: Boolean = false,
    val openConfirmPaymentModal: Boolean = false,
    val accountType: TransferBetweenAccountType? = null,
    val paymentInfoData: ConfirmPaymentUiModel? = null,
)
