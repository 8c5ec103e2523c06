// Stand-in for com.tbuonomo:dotsindicator's compose DotsIndicator (served by no registry here): one dot a
// page of a pager, the current page marked as the indicator type draws it.
package com.tbuonomo.viewpagerdotsindicator.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tbuonomo.viewpagerdotsindicator.compose.type.IndicatorType

@Composable
fun DotsIndicator(
    dotCount: Int,
    modifier: Modifier = Modifier,
    dotSpacing: Dp = 12.dp,
    type: IndicatorType,
    pagerState: PagerState,
    onDotClicked: ((Int) -> Unit)? = null
) {
    type.IndicatorTypeComposable(
        globalOffsetProvider = { pagerState.currentPage + pagerState.currentPageOffsetFraction },
        modifier = modifier,
        dotCount = dotCount,
        dotSpacing = dotSpacing,
        onDotClicked = onDotClicked
    )
}
