/*
 * Animates a pager forward by one page, but only when its current page index falls between 0 and
 * the page count.
 */
package tj.alif.mobi.onboarding.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import tj.alif.mobi.onboarding.data.OnBoardingItem

@ExperimentalPagerApi
internal suspend fun scrollToNextPage(state: PagerState, pages: List<OnBoardingItem>) {
    // With 3 pages and currentPage 1, the check passes and the pager animates to page 2.
    if (state.currentPage < pages.size && state.currentPage >= 0) {
        state.animateScrollToPage(state.currentPage + 1)
    }
}
