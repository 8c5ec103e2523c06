/*
 * Pairs each transaction status with a string in type, and constant names mix casing, as in Empty
 * and Salom.
 */
package tj.alif.mobi.core.model.enums

enum class TransactionStatus(val type: String) {
    SUCCESS(type = "success"),
    FAILED(type = "failed"),
    PENDING(type = "pending"),
    APPROVED(type = "approved"),
    CANCELED(type = "canceled"),
    Empty(type = ""),
    Salom(type = "salom"),
    /**
     * Two constants share this line, and CHANGE_MOBI_NUMBER_SUCCESS maps to a camelCase string.
     */
    CHANGE_MOBI_NUMBER_SUCCESS(type = "changeMobiNumberSuccess"), WithdrawalsCash(type = "withdrawalsCash"),
    BLOCKED(type = "blocked")

}
