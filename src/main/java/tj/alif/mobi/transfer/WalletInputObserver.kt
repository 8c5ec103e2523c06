/*
 * Reacts to wallet text changes by scheduling a delayed wallet check, clearing the field's error,
 * and putting back a leading plus when the text is empty.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WalletInputObserver(
    private val searchJob: Ref.ObjectRef<Job?>,
    private val fragment: TransferInternationalCardFragment
) : Observer<String?> {
    override fun onChanged(text: String?) {
        // Debounce: restart the wallet check on every change
        searchJob.element?.cancel()
        // The Ref is kept across calls, so cancelling the stored job above means only a change
        // followed by 250 ms of quiet reaches checkWallet.
        searchJob.element = fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(250L)
            fragment.checkWallet()
        }

        fragment.binding.walletInputLayout.error = null

        if (text == null || text.isEmpty()) {
            fragment.binding.walletNumber.text.insert(0, "+")
        }
    }
}
