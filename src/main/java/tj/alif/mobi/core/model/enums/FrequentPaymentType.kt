/*
 * Names two frequent payment kinds, by account or by amount.
 */
package tj.alif.mobi.core.model.enums

enum class FrequentPaymentType { ACCOUNT, AMOUNT }
