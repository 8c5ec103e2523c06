/*
 * Draws a theme settings screen from a TjThemeUiState snapshot and sends each user action back as
 * a UzThemeIntent through eventDispatcher. The screen has an app bar with a back action, a
 * three-option mode tab row, a horizontal pager of theme previews with page indicators, and a
 * bottom action area. The pager's current page ties the preview carousel to the bottom area: it
 * picks the background that is compared with currentUI and sent when the user applies it. Mode
 * taps also call statusBarVisibility on the hosting activity after dispatching.
 */
package tj.alif.mobi.profile.presentation.screens.theme.uz

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.indicator.Indicators
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.presentation.component.TabItems
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.screen.viewmodel.intents.UzThemeIntent
import tj.alif.mobi.presentation.state.TjThemeUiState

@Composable
fun UzThemeContent(uiState: State<TjThemeUiState>, eventDispatcher: (event: UzThemeIntent) -> Unit) {
    val viewState = uiState.value
    val context: Context = LocalContext.current
    // The context is cast to HomeActivity so that the mode tabs can reach statusBarVisibility on
    // the activity.
    val activity: HomeActivity? = LocalContext.current as HomeActivity
    // The pager state is remembered, so uiPosition only sets the starting page on first
    // composition; later uiPosition changes do not move the pager. The page-count lambda reads
    // themeCount each time it is queried.
    val pagerState =
        rememberPagerState(
            initialPage = viewState.uiPosition,
            initialPageOffsetFraction = 0f
        ) { viewState.themeCount }
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(AlifTheme.colors.surface500)
                .fillMaxWidth()
                .padding(top = ConstantsUtils.statusBarPadding.dp), contentAlignment = Alignment.TopStart
        ) {
            ProfileAppBarView(elevation = 0.dp, onBackClick = {
                eventDispatcher(UzThemeIntent.Back)
            }, title = stringResource(R.string.settings_dark_mode))
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The indicator slot is empty, so selectedTabIndex draws nothing itself; each TabItems
        // call marks its own selection by comparing modeType with its code.
        TabRow(
            selectedTabIndex = viewState.modeType,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .fillMaxWidth(),
            backgroundColor = AlifTheme.colors.backgroundHome,
            contentColor = AlifTheme.colors.backgroundHome,
            indicator = { }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Mode codes do not follow the on-screen order: system sends 0, light sends 2 and
                // dark sends 1, and each tab's selected flag checks the same code it dispatches.
                TabItems(
                    stringResource(R.string.theme_system),
                    viewState.modeType == 0
                ) {
                    eventDispatcher(UzThemeIntent.ChangeMode(0))
                    // The status-bar call comes after the intent is dispatched, so the view model
                    // receives the mode change first.
                    activity?.statusBarVisibility(true, true)
                }
                TabItems(
                    stringResource(R.string.theme_light),
                    viewState.modeType == 2
                ) {
                    eventDispatcher(UzThemeIntent.ChangeMode(2))
                    activity?.statusBarVisibility(true, true)
                }
                TabItems(
                    stringResource(R.string.theme_dark), viewState.modeType == 1
                ) {
                    eventDispatcher(UzThemeIntent.ChangeMode(1))
                    activity?.statusBarVisibility(true, true)
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // pageOffset is the page's distance from the current page plus the drag fraction. For
        // example, with currentPage 2 and no drag, page 2 gets 0 and scale 1.0, while page 1 gets
        // 1 and scale 0.95. While a drag is in progress the fraction is non-zero, so the current
        // page shrinks as well.
        HorizontalPager(state = pagerState) { page ->
            val pageOffset =
                ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
            // Pages that are not the settled one are drawn slightly smaller
            val imageSize by animateFloatAsState(
                targetValue = if (pageOffset == 0.0F) 1.0F else 0.95f,
                animationSpec = tween(
                    50
                ),
            )
            // graphicsLayer comes first in the modifier chain, so the scale applies to the padded,
            // clipped card as a whole.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // The same animated value is used for both axes, so the card shrinks
                        // evenly and keeps its aspect ratio.
                        scaleX = imageSize
                        scaleY = imageSize
                    }
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AlifTheme.colors.backgroundHome)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                tj.alif.mobi.presentation.component.ThemeImageBlur(
                    viewState,
                    page,
                    context
                )
                tj.alif.mobi.presentation.component.GradientThemeItem()
                tj.alif.mobi.presentation.component.ThemeBackgroundItem(viewState, page)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The indicators follow pagerState.currentPage, so they update as the user swipes
            // rather than after a save.
            Indicators(viewState.themeCount, pagerState.currentPage)
        }
        // weight(1f) gives this box all the vertical space left in the Column. With BottomCenter
        // alignment, the button or checkmark sits just above the final 28dp spacer.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .fillMaxWidth(), contentAlignment = Alignment.BottomCenter
        ) {
            // backgrounds is indexed by the pager page, so it is expected to hold an entry for
            // each of the themeCount pages. An empty list, or a page whose background already
            // equals currentUI, shows the checkmark instead of the apply button.
            if (viewState.backgrounds.isNotEmpty() && viewState.currentUI != viewState.backgrounds[pagerState.currentPage]) {
                CompactFillWidthBtn(
                    stringResource(R.string.main_theme_apply),
                    radius = 16.dp,
                    textStyle = AlifTheme.typography.subtitle2
                ) {
                    // Both the chosen background and its page index are sent. The index matches
                    // how uiPosition seeds the pager's initial page.
                    eventDispatcher(
                        UzThemeIntent.SaveUIBackground(
                            viewState.backgrounds[pagerState.currentPage],
                            pagerState.currentPage
                        )
                    )
                }
            } else {
                // The ringed checkmark marks the previewed background as the one already in use,
                // so no apply action is offered.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(2.dp, AlifTheme.colors.primary500, CircleShape)
                        .padding(14.dp), contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_checkmark),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AlifTheme.colors.primary500
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(28.dp))
    }
}
