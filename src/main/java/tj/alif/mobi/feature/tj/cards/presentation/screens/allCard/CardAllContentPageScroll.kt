/*
 * Turns a page index into an animated pager scroll. Each call launches its own coroutine in the
 * given scope and returns right away.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
private fun CardAllContentPageScroll(scope: CoroutineScope, pagerState: PagerState): (Int) -> Unit =
    { page: Int -> scope.launch { pagerState.animateScrollToPage(page) } }
