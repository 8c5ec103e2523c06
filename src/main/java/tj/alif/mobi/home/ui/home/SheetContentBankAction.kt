/*
 * Action that delegates directly to the given close-and-navigate-to-Bank callback.
 */
package tj.alif.mobi.home.ui.home

internal class SheetContentBankAction(
    private val closeAndNavigateBank: () -> Unit,
) : () -> Unit {
    override fun invoke() = closeAndNavigateBank()
}
