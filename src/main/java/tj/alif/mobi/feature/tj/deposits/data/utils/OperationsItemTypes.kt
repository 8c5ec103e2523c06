/*
 * Enumerates five operation kinds; the lower snake case constants give matching name strings.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

enum class OperationsItemTypes {
    pop_up_account,
    transactions,
    installment,
    buy_currency,
    favourite
}
