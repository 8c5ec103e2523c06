/*
 * Declares two constant error kinds, LIMIT and BALANCE, with no attached data.
 */
package tj.alif.mobi.core.ui.components.text_fields

enum class ErrorType {
    LIMIT,
    BALANCE
}
