package tj.alif.mobi.helpers.enums

/**
 * Transaction statuses, each with a lowercase type string; two constants use mixed-case names.
 */
enum class TransactionStatus(val type: String) {
    SUCCESS("success"),
    FAILED("failed"),
    PENDING("pending"),
    APPROVED("approved"),
    CANCELED("canceled"),
    Empty(""),
    Salom("salom"),
}
