/*
 * Jumps the pager straight to page 0 without animation.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
