/*
 * Two card actions, adding or removing, with no attached values.
 */
package tj.alif.mobi.helpers.enums

enum class CardAction {
    ADD,
    REMOVE,
}
