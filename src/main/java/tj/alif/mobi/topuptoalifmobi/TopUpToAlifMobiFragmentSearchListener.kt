/*
 * Handles search text changes with a debounce. Each call cancels the pending job held in the
 * shared Job reference and launches a new one that waits 300 ms and may check the wallet. The
 * fragment's text watcher and calculation run at once on every call.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class TopUpToAlifMobiFragmentSearchListener(
    private val searchJob: Ref.ObjectRef<Job?>,
    private val fragment: TopUpToAlifMobiFragment
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // Cancelling first means that, of calls less than 300 ms apart, only the last one reaches
        // the wallet check.
        searchJob.element?.cancel()
        searchJob.element = fragment.lifecycleScope.launch {
            delay(300) // debounce
            // Only check the wallet when the screen was not opened with prefilled arguments
            if (!fragment.requireArguments().containsKey("countryId") ||
                !fragment.requireArguments().containsKey("isFav") ||
                !fragment.requireArguments().containsKey("fromQrScanner") ||
                !fragment.requireArguments().containsKey("isOwnWallet") ||
                !fragment.requireArguments().containsKey("fromQrScanner") ||
                !fragment.requireArguments().containsKey("account")
            ) {
                fragment.checkWallet(0)
            }
        }
        // These run without delay on each call, ahead of the launched job's wallet check.
        fragment.changeWalletTextWatcher(false, fragment.countries)
        fragment.calculate()
    }
}
