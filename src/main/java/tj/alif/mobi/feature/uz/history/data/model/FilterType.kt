/*
 * The four kinds a history filter option can have.
 */
package tj.alif.mobi.feature.uz.history.data.model

enum class FilterType {
    INCOME, EXPENSE, OPERATION_TYPE, PAYMENT_METHOD
}
