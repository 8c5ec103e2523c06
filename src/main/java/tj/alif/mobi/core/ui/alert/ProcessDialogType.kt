/*
 * Chooses which of ProcessDialog's two visual states is shown.
 */
package tj.alif.mobi.core.ui.alert

enum class ProcessDialogType {
    SPINNING, SUCCESS
}
