/*
 * Immutable screen state holding a loading flag, error text and an optional deposits-and-accounts
 * payload.
 */
package tj.alif.mobi.alifservices.presentation.model

import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload

data class AccountListState(
    val isLoading: Boolean = false,
    val error: String = "",
    val depositAccountList: DepositsAndAccountsListPayload? = null,
)
