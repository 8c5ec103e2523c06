/*
 * Holds one snapshot of the state for moving money between deposit and saving accounts: loading
 * and error values for the account list and for confirming the transfer, the chosen withdrawal and
 * top-up accounts, the entered amount with its limit check, and flags that open sheets or the
 * confirmation modal.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType

/**
 * Every field has a default, so a no-argument call gives the starting state, and copy yields
 * updated ones. Both error fields default to an empty string, not null. The two var fields can
 * change on an existing instance without a copy.
 */
data class TransferBetweenAccountsState(
    val isLoading: Boolean = false,
    val error: String? = "",
    val isEmpty: Boolean = false,
    val confirmTransferSuccess: Boolean = false,
    val confirmTransferError: String? = "",
    val confirmTransferLoading: Boolean = false,
    val depositAccountList: DepositsAndAccountsListPayload? = null,
    val limits: TransactionLimitModel? = null,
    val amount: String = "",
    var amountFieldLimitsStatus: InputResponseData = InputResponseData(),
    var needSecondAccount: Boolean = false,
    val openCurrenciesDoNotMatchSheet: Boolean = false,
    val openNeedSecondAccountSheet: Boolean = false,
    val openAccountListSheet: Boolean = false,
    val openConfirmPaymentModal: Boolean = false,
    val accountWithdrawal: DepositsAndSavingAccounts? = null,
    val accountTopUp: DepositsAndSavingAccounts? = null,
    val accountType: TransferBetweenAccountType? = null,
    val selectedMethodLimits: TransactionLimit? = null,
    val paymentInfoData: ConfirmPaymentUiModel? = null
)
