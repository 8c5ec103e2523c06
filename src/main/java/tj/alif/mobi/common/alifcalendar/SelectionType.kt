/*
 * Four plain constants with no properties or methods; ordinals follow declaration order.
 */
package tj.alif.mobi.common.alifcalendar

enum class SelectionType {
    START, BETWEEN, END, NONE
}
