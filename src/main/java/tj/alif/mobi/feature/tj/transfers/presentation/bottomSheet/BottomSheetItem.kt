/*
 * Declares a contract for bottom-sheet content exposed as a list of strings.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet

interface BottomSheetItem{
    val items: List<String>
}
