/*
 * Shows a full-screen installments view with a back-arrow top bar and two swipeable tabs, the
 * first for active installments and the second for closed ones. On composition it hides the host
 * activity's bottom bar and reads a list of Installment objects that the previous back-stack entry
 * stored in its saved state under the key "installment". The tab row and the horizontal pager
 * share one pager state, so tapping a tab animates the pager and swiping the pager moves the tab
 * highlight.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCreditViewModel
import tj.alif.mobi.utils.Utils

/**
 * Composable entry point; the nav controller serves both for going back and for reading the
 * previous destination's saved state.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun InstallmentCreditsMainScreen(
    navController: NavController,
    installmentCreditViewModel: InstallmentCreditViewModel
) {
    // The cast throws if the composition's context is not an Activity; the call runs on every
    // recomposition and keeps the bottom bar hidden while this screen is shown.
    Utils.setBottomBarState(LocalContext.current as Activity, false)
    // The top bar is drawn in the same surface colour with zero elevation, so it blends into the
    // tab row below it.
    Scaffold(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier
                    .height(55.dp + 25.dp)
                    .background(AlifTheme.colors.surface500),
                navigationIcon = {
                    Column(
                        modifier = Modifier.padding(start = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This 25 dp spacer pushes the back icon down to match the extra 25 dp
                        // added to the 55 dp bar height, giving an 80 dp bar.
                        Spacer(Modifier.height(25.dp))
                        // Tapping pops one destination off the back stack; the Unspecified tint
                        // keeps the drawable's own colours.
                        Icon(
                            painterResource(id = R.drawable.ic_back_deposits),
                            contentDescription = null,
                            modifier = Modifier.clickable { navController.navigateUp() },
                            tint = Color.Unspecified
                        )
                    }
                },
                backgroundColor = AlifTheme.colors.surface500,
                elevation = 0.dp
            )
        },
        content = {
            val list = navController.previousBackStackEntry?.savedStateHandle?.get<List<Installment>>(
                "installment"
            )
            var tabTitles: List<String>

            //state of pager
            val pagerState = rememberPagerState()

            tabTitles = listOf(
                stringResource(id = R.string.nasia_active),
                stringResource(id = R.string.nasia_closed)
            )
            val tabIndex = pagerState.currentPage

            //remember the scope for animating scroll
            val scope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //showing the tabs
                TabRow(selectedTabIndex = tabIndex,
                    backgroundColor = AlifTheme.colors.surface500,
                    contentColor = AlifTheme.colors.primary500,
                    tabs = {
                        tabTitles.forEachIndexed { index, title ->
                            Tab(selected = tabIndex == index, onClick = {
                                //scroll to the appropriate tab
                                scope.launch { pagerState.animateScrollToPage(index) }
                            }, text = { Text(title.uppercase()) },
                                selectedContentColor = AlifTheme.colors.basic500,
                                unselectedContentColor = AlifTheme.colors.basic300)

                        }
                    })
                // The page count comes from the two tab titles, so there are pages 0 and 1, and
                // the pager's current page feeds the TabRow's selected index; for example, swiping
                // to page 1 highlights the closed tab.
                HorizontalPager(count = tabTitles.size, state = pagerState) {
                    // Each page gets a full-size column on a darker surface than the bar and tabs.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .fillMaxHeight()
                            .background(AlifTheme.colors.surface400),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Here `it` is the page index; only indexes 0 and 1 have branches, so any
                        // further page would render an empty column.
                        when (it) {
                            // The list is null when there is no previous entry or the key was
                            // never set, and it is passed on unchanged.
                            0 -> InstallmentActiveCreditsScreen(
                                list,
                                navController
                            )
                            // This page receives the same list object as page 0; this screen does
                            // no filtering of its own.
                            1 -> InstallmentClosedCreditsScreen(
                                list,
                                navController
                            )
                        }

                    }
                }
            }
        }
    )
}
