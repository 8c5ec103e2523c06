/*
 * Wraps a close callback as a function that forwards each call.
 */
package tj.alif.mobi.salom.presentation.screens.tips

private class TipsCommissionBottomSheetCloseAction(
    private val onCloseClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCloseClicked()
    }

}
