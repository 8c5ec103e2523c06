/*
 * Gives the two card actions, adding a card or removing one.
 */
package tj.alif.mobi.core.model.enums

enum class CardAction { ADD, REMOVE }
