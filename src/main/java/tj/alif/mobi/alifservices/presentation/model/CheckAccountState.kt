/*
 * Immutable state for a deposit-account check: a loading flag, error text and a nullable check
 * result.
 */
package tj.alif.mobi.alifservices.presentation.model

import tj.alif.mobi.core.model.deposits.CheckDepositAccount

data class CheckAccountState(
    val isLoading: Boolean = false,
    val error: String = "",
    val checkAccountResponse: CheckDepositAccount? = null,
)
