/*
 * Lists six history filter keys in camelCase, from income to accountId.
 */
package tj.alif.mobi.core.model.enums

enum class HistoryFilterType {
    income,
    expense,
    destAccountType,
    amount,
    period,
    accountId
}
