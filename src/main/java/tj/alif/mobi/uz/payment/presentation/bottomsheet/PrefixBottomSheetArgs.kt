/*
 * Holds the list of prefix choices and the currently selected prefix for a bottom sheet.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

data class PrefixBottomSheetArgs(
    val prefix: ArrayList<String>,
    val selectedPrefix: String
)
