/*
 * A no-argument callback that asks the given opener to show the "transactions" bottom sheet.
 */
package tj.alif.mobi.search.presentation.screens

internal class TransactionBottomSheetAction(
    private val openBottomSheet: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        openBottomSheet("transactions")
    }
}
