/*
 * Holds the list screen's state: a loading flag, an error text that starts empty, and the list
 * payload, which stays null until set.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload

data class DepositAccountListState(
	val isLoading: Boolean = false,
	val error: String? = "",
	val depositAccountList: DepositsAndAccountsListPayload? = null,
)
