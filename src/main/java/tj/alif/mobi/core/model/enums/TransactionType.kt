/*
 * Pairs income and expense with lowercase strings, plus an EMPTY constant.
 */
package tj.alif.mobi.core.model.enums

enum class TransactionType(val type: String) {
    INCOME(type = "income"),
    EXPENSE(type = "expense"),
    EMPTY(type = "")
}
