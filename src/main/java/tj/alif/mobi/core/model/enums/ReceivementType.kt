/*
 * Pairs four receiving kinds with strings, and ALIFMOBI maps to "mobi".
 */
package tj.alif.mobi.core.model.enums

enum class ReceivementType(val value: String) {
    ALIFMOBI(value = "mobi"),
    CARD(value = "card"),
    IBAN(value = "iban"),
    PHONE(value = "phone")
}
