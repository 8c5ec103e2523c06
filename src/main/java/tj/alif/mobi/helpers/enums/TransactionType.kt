package tj.alif.mobi.helpers.enums

/**
 * Transaction directions, each paired with a string in its type property.
 */
enum class TransactionType(val type: String) {
    INCOME("income"),
    EXPENSE("expense"),
    EMPTY("")
}
