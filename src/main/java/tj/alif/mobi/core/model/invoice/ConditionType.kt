/*
 * Names two condition kinds, BML and INVOICE, in that order.
 */
package tj.alif.mobi.core.model.invoice

enum class ConditionType{
    BML,
    INVOICE
}
