/*
 * Single action: load initial data for an account ID and contract number.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

sealed interface DepositAccountDetailIntent {
    class LoadInitialData(
        val accountId: String,
        val contractNumber: String
    ) : DepositAccountDetailIntent
}
