/*
 * Enumerates two constants, FIRST and SECOND, with no behaviour attached.
 */
package tj.alif.mobi.core.ui.components.tabs

enum class TabsVariableActiveItem {
    FIRST, SECOND
}
