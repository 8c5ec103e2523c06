/*
 * Lists three frequent-tab choices in camelCase: most used, cards, contacts.
 */
package tj.alif.mobi.core.model.enums

enum class FrequentTabEnum {
    mostUsed,
    myCards,
    myContacts
}
