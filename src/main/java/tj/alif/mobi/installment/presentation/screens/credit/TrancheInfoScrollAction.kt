/*
 * Callback that moves a pager to one fixed page index.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrancheInfoScrollAction(
        private val coroutineScope: CoroutineScope,
        private val pagerState: PagerState,
        private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // scrollToPage suspends, so it runs in the given scope rather than inline, and each call
        // starts a new coroutine.
        coroutineScope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
