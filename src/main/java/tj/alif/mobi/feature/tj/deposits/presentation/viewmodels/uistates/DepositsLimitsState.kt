/*
 * Screen state holding optional transaction limits and a deposit account list, plus loading, error
 * and empty flags.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload

/**
 * error defaults to an empty string, not null.
 */
data class DepositsLimitsState(
    val isLoading: Boolean = false,
    val limits: TransactionLimitModel? = null,
    val depositAccountList: DepositsAndAccountsListPayload? = null,
    val error: String? = "",
    val isEmpty: Boolean = false
)
