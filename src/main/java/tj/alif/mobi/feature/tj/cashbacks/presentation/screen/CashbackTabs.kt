/*
 * Builds one pill-shaped tab per category name and ties each tab's click to the shared category
 * selection flow. The tab whose position equals tabIndex is drawn selected, with the basic500
 * background, and the rest use special450. Clicks go through selectCategoryTab, which updates the
 * view model, the bottom-sheet state and the pager, so all tabs share those objects.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

@Composable
fun CashbackTabs(
    categoriesName: List<String>,
    tabIndex: Int,
    viewModel: CashbackMainViewModel,
    coroutineScope: CoroutineScope,
    currentBottomSheet: MutableState<CashBackSheetType>,
    searchText: MutableState<String>,
    pagerState: PagerState,
) {
    // selectCategoryTab only builds the click lambda here, capturing this tab's name and index;
    // its view-model and pager changes run only on click. clip comes before background so the fill
    // follows the 50-percent rounded shape.
    categoriesName.forEachIndexed { index, categoryName ->
        Tab(
            selected = tabIndex == index,
            onClick = selectCategoryTab(
                viewModel,
                categoryName,
                coroutineScope,
                currentBottomSheet,
                searchText,
                pagerState,
                index,
            ),
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 12.dp)
                .fillMaxWidth()
                .height(35.dp)
                .clip(RoundedCornerShape(50))
                .background(if (tabIndex == index) AlifTheme.colors.basic500 else AlifTheme.colors.special450),
            text = {
                CashbackTabLabel(categoryName)
            },
            selectedContentColor = AlifTheme.colors.surface500,
            unselectedContentColor = AlifTheme.colors.basic500,
        )
    }
}
