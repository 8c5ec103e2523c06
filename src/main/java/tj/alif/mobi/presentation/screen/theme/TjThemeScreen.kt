/*
 * Shows a settings screen where the user picks a theme mode and a background image for the app.
 * The view model's UI state flow is collected into Compose state, and the content reads it to draw
 * a mode tab row, a horizontal pager of background previews, page indicators and an apply control.
 * User actions go back to the view model only as UzThemeIntent values sent through one dispatcher.
 * Backgrounds are requested once when the screen first composes, and the pager's page selects the
 * background that will be applied.
 */
package tj.alif.mobi.presentation.screen.theme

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.indicator.Indicators
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.component.TabItems
import tj.alif.mobi.presentation.component.ThemeBackgroundItem
import tj.alif.mobi.presentation.component.GradientThemeItem
import tj.alif.mobi.presentation.component.ThemeImageBlur
import tj.alif.mobi.presentation.screen.viewmodel.TjThemeViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.UzThemeIntent
import tj.alif.mobi.presentation.state.TjThemeUiState
import tj.alif.mobi.profile.R

@Composable
fun TjThemeScreen(
    viewModel: TjThemeViewModel,
    navigateUp: () -> Unit,
) {
    // collectAsState recomposes the screen on every new uiState emission; the State object itself
    // is handed down, and the content reads its value.
    val state = viewModel.uiState.collectAsState();
    // Keyed on Unit, so getBackgrounds runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getBackgrounds();
    });
    // The view model's onEventDispatcher is passed as a function reference, so the content sends
    // intents without holding the view model.
    TjThemeContent(uiState = state, viewModel::onEventDispatcher, navigateUp = navigateUp);
}

/**
 * Stateless body: it reads the snapshot in uiState and reports choices only through
 * eventDispatcher and navigateUp.
 */
@Composable
private fun TjThemeContent(
    uiState: State<TjThemeUiState>,
    eventDispatcher: (UzThemeIntent) -> Unit,
    navigateUp: () -> Unit,
) {
    val value = uiState.value;
    val context = LocalContext.current;
    // initialPage is used only when this pager state is first created, so later changes to
    // uiPosition do not move the pager by themselves. The page count comes from themeCount.
    val pagerState = rememberPagerState(
        initialPage = value.uiPosition,
        initialPageOffsetFraction = 0f,
        pageCount = { value.themeCount }
    );
    Column(
        modifier = Modifier
            .background(color = AlifTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(AlifTheme.colors.surface500)
                .fillMaxWidth()
                .padding(top = ConstantsUtils.statusBarPadding.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ProfileAppBarView(
                elevation = 0.dp,
                title = stringResource(id = R.string.settings_dark_mode),
                onBackClick = { navigateUp() }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // selectedTabIndex takes the mode number directly. The indicator is empty, so the
        // highlight on the chosen tab comes from the selected flag passed to each TabItems.
        TabRow(
            selectedTabIndex = value.modeType,
            backgroundColor = AlifTheme.colors.backgroundHome,
            contentColor = AlifTheme.colors.backgroundHome,
            indicator = {},
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(shape = RoundedCornerShape(16.dp))
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Mode numbers differ from tab positions: the first tab is mode 0, the second
                // (light) sends 2 and the third (dark) sends 1.
                TabItems(stringResource(R.string.theme_system), value.modeType == 0, onClick = {
                    eventDispatcher.invoke(UzThemeIntent.ChangeMode(0));
                });
                TabItems(stringResource(R.string.theme_light), value.modeType == 2, onClick = {
                    eventDispatcher.invoke(UzThemeIntent.ChangeMode(2));
                });
                TabItems(stringResource(R.string.theme_dark), value.modeType == 1, onClick = {
                    eventDispatcher.invoke(UzThemeIntent.ChangeMode(1));
                });
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        HorizontalPager(state = pagerState) { page ->
            // Pages that are not settled in the center are drawn slightly smaller
            val imageSize by animateFloatAsState(
                if ((pagerState.currentPage - page + pagerState.currentPageOffsetFraction) == 0f) {
                    // Full size only when the page is current and the offset fraction is exactly
                    // 0. For example, with currentPage 2 and offset 0, page 2 gets 1f. While a
                    // drag leaves the offset at 0.3, every page, including page 2, gets 0.95f.
                    1f
                } else {
                    0.95f
                }, animationSpec = tween(50)
            );
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Scaling in the graphics layer changes only how the box is drawn, so its
                        // neighbours in the layout do not move.
                        scaleX = imageSize
                        scaleY = imageSize
                    }
                    .padding(horizontal = 20.dp)
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(color = AlifTheme.colors.backgroundHome)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The layers are drawn in order: the blurred image at the bottom, then the
                // gradient, then the background item on top.
                ThemeImageBlur(value, page, context);
                GradientThemeItem();
                ThemeBackgroundItem(value, page);
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indicators use the same themeCount and current page as the pager, so they stay in
            // step with swipes.
            Indicators(value.themeCount, pagerState.currentPage);
        }
        // weight(1f) gives this box all of the column's spare height, and BottomCenter puts the
        // button or checkmark just above the last spacer.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The current page indexes backgrounds directly, so themeCount must not be larger than
            // the size of backgrounds once the list is filled. The apply button appears only when
            // the page's background differs from currentUI. With an empty list, or on the page
            // that is already applied, the checkmark shows instead.
            if (value.backgrounds.isNotEmpty() && value.currentUI != value.backgrounds[pagerState.currentPage]) {
                // The save intent carries both the chosen background and its page index, read from
                // the pager when the button is clicked.
                CompactFillWidthBtn(
                    text = stringResource(R.string.main_theme_apply),
                    radius = 16.dp,
                    textStyle = AlifTheme.typography.subtitle2,
                    onClick = {
                        eventDispatcher.invoke(
                            UzThemeIntent.SaveUIBackground(
                                value.backgrounds[pagerState.currentPage],
                                pagerState.currentPage
                            )
                        );
                    },
                )
            } else {
                // The circled checkmark marks the page whose background is the one in use.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(2.dp, AlifTheme.colors.primary500, CircleShape)
                        .padding(14.dp),
                    contentAlignment = Alignment.TopStart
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
