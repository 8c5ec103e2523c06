/*
 * Sealed set of five data-free singleton navigation actions from the deposit account list, so a
 * when over them needs no else branch.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

sealed interface DepositAccountListIntent {
    object NavigatePayInstallment : DepositAccountListIntent
    object NavigateTransferBetweenAccounts : DepositAccountListIntent
    object NavigateOpenAccountsList : DepositAccountListIntent
    object NavigateBuyCurrency : DepositAccountListIntent
    object NavigateTopUpDepositInfo : DepositAccountListIntent
}
