/*
 * Pairs each keyboard kind with its lowercase string value.
 */
package tj.alif.mobi.uz.payment.data.model

enum class ProviderKeyboardType(val type: String) {
    PHONE(type = "phone"),
    NUM(type = "num"),
    NUMBER(type = "number"),
    DECIMAL(type = "decimal"),
}
