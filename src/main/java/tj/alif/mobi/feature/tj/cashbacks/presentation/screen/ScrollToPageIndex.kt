/*
 * Jumps the pager to the given page index without animation.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPageIndex(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
