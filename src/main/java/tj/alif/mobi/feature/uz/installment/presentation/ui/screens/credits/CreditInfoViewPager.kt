/*
 * Shows credit details as a tab row over a horizontal pager. A third tab appears only when the
 * credit data's pf flag is true. The pager state is the one source of the current page, so tapping
 * a tab moves the pager, and swiping the pager moves the tab highlight.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import java.util.Locale
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditDetailIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreditInfoViewPager(
    uiState: State<CreditDetailUiState>,
    eventDispatcher: (CreditDetailIntent) -> Unit
) {

    // The list is rebuilt on each composition, so its size tracks the current pf value. When
    // creditData is null, it keeps two tabs.
    val tabList = mutableStateListOf(
        stringResource(R.string.map_schedule),
        stringResource(R.string.history)
    ).apply {
        // If additional details exist, add an extra tab
        if (uiState.value.creditData?.pf == true) {
            add(stringResource(R.string.more_details))
        }
    }

    // pageCount is a lambda reading tabList, so the pager has three pages when pf is true and two
    // otherwise.
    val creditInfoDataPageState =
        rememberPagerState(initialPage = 0, pageCount = { tabList.size })

    // Reading currentPage here recomposes the tabs whenever the page changes, including by swipe.
    val currentPage = creditInfoDataPageState.currentPage

    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TabRow(
            selectedTabIndex = currentPage, modifier = Modifier
                .fillMaxWidth(),
            backgroundColor = AlifTheme.colors.surface500,
            contentColor = AlifTheme.colors.primary500
        ) {
            // Titles are uppercased with Locale.ROOT, so casing does not vary with the device
            // language.
            tabList.forEachIndexed { index, title ->
                Tab(
                    selected = currentPage == index,
                    onClick = {
                        scope.launch {
                            // scrollToPage is a suspend call, hence the launch; it jumps to the
                            // page without animating.
                            creditInfoDataPageState.scrollToPage(index)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    text = {
                        Text(text = title.uppercase(Locale.ROOT))
                    },
                    selectedContentColor = AlifTheme.colors.basic500,
                    unselectedContentColor = AlifTheme.colors.basic300

                )
            }
        }
    }

    HorizontalPager(
        state = creditInfoDataPageState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        when (page) {
            // Page order matches tabList; index 2, which exists only with the extra tab, falls to
            // the else branch and shows moreInfoData.
            0 -> CreditScheduleSection(uiState = uiState)
            1 -> CreditScheduleHistory(uiState = uiState)
            else -> CreditMoreInfoSection(uiState.value.moreInfoData)
        }
    }
}
