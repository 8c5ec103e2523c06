/*
 * Binds the held view model to the given callback so it can be passed where a no-argument action
 * is needed.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

class ResultCallbackAction(
    private val onResultCallBack: (TransferToMobiViewModel) -> Unit,
    private val viewModel: TransferToMobiViewModel
) : () -> Unit {
    override fun invoke() {
        onResultCallBack(viewModel)
    }
}
