/*
 * Lists three transfer methods in camelCase: most used, my cards and phone.
 */
package tj.alif.mobi.core.model.enums

enum class TransferMethod {
    mostUsed,
    myCards,
    phone
}
