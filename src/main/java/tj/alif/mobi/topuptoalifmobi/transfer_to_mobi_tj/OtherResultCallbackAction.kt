/*
 * Wraps a callback that takes the view model into a no-argument one, supplying the held view model
 * on each call.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

class OtherResultCallbackAction(
    private val onResultCallBack: (TransferToMobiViewModel) -> Unit,
    private val viewModel: TransferToMobiViewModel
) : () -> Unit {
    override fun invoke() {
        onResultCallBack(viewModel)
    }
}
