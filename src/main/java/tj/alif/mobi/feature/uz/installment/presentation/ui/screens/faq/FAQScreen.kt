/*
 * Renders the installment FAQ screen. FAQScreen gets a FaqViewModel (a Hilt-provided
 * FaqViewModelImpl by default), collects its uiState as lifecycle-aware Compose State and passes
 * that State, with the navigator, to FAQScreenContent. The content stacks an app bar above a lazy
 * list. In the list, the video and FAQ sections both read that same State, and a popup stack of
 * two cards comes last. The only navigation here is the back action, which moves up the back
 * stack.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.video.FaqVideoSection
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.FaqViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.FaqViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FaqUiState

/**
 * The model parameter has a default, so callers only need to pass the navigator.
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
 */
@Composable
fun FAQScreen(
    model: FaqViewModel = hiltViewModel<FaqViewModelImpl>(),
    navigator: DestinationsNavigator
) {
    FAQScreenContent(model.uiState.collectAsStateWithLifecycle(), navigator)
}

/**
 * The State holder, not its current value, is passed down, so each section reads the value where
 * it uses it.
 */
@Composable
private fun FAQScreenContent(uiState: State<FaqUiState>, navigator: DestinationsNavigator) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top padding comes from ConstantsUtils.statusBarPadding rather than from WindowInsets.
        // The fixed 81dp height keeps the list starting at the same offset.
        ProfileAppBarView(
            modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
            title = stringResource(R.string.nasia_faq),
            height = 81.dp,
            onBackClick = {
                navigator.navigateUp()
            }
        )
        // Inside the Column, fillMaxSize takes the height left below the app bar. spacedBy puts
        // 16dp only between items, so the first item gets the 8dp content padding instead.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(top = 8.dp)
        ) {
            item {
                FaqVideoSection(uiState)
            }

            item {
                FaqSection(uiState)
            }

            item {
                // Bottom padding adds the system bar's bottom inset, converted from pixels to dp
                // with the current density, to two fixed amounts. With a 48dp navigation bar it is
                // 80 + 48 + 32 = 160dp, so the last card can scroll clear of the bar. Both card
                // icons use the same drawable, tint and description.
                SaveMyTimePopupStack(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 80.dp
                            + with(LocalDensity.current) { WindowInsets.systemBars.getBottom(this).toDp() }
                            + 32.dp),
                    firstCardIcon = {
                        Icon(
                            modifier = Modifier
                                .size(24.dp),
                            painter = painterResource(R.drawable.ic_surface_more),
                            contentDescription = "Options",
                            tint = AlifTheme.colors.former
                        )
                    },
                    secondCardIcon = {
                        Icon(
                            modifier = Modifier
                                .size(24.dp),
                            painter = painterResource(R.drawable.ic_surface_more),
                            contentDescription = "Options",
                            tint = AlifTheme.colors.former
                        )
                    },
                    firstCard = {
                        FirstCard()
                    },
                    secondCard = {
                        SecondCard()
                    }
                )
            }
        }
    }
}
