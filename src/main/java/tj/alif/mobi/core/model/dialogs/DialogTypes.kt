/*
 * Lists the two dialog kinds, a default one and a nasiya one.
 */
package tj.alif.mobi.core.model.dialogs

enum class DialogTypes {
    DEFAULT,
    NASIYA
}
