/*
 * Modes of ProcessDialog: an ongoing spinner or a short-lived success mark.
 */
package tj.alif.mobi.utils

enum class ProcessDialogType {
    SPINNING,
    SUCCESS
}
