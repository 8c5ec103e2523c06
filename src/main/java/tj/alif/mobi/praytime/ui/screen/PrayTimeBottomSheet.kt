/*
 * Shows a bottom sheet listing prayer times for the selected city, driven by the view model's UI
 * state. The sheet collects the state once and passes the same State object to the day section and
 * the time list. Both sections send user actions back through the view model's evenDispatcher. The
 * settings link leaves the sheet through the navigator.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.skeleton
import tj.alif.mobi.praytime.R
import tj.alif.mobi.praytime.ui.component.PrayTimeItem
import tj.alif.mobi.praytime.ui.intent.PrayTimeIntent
import tj.alif.mobi.praytime.ui.state.PrayTimeUiState
import tj.alif.mobi.praytime.ui.viewmodel.PrayTimeViewModel
import tj.alif.mobi.praytime.ui.viewmodel.impl.PrayTimeViewModelImpl

@Composable
fun PrayTimeBottomSheet(
    navigator: DestinationsNavigator,
    model: PrayTimeViewModel = hiltViewModel<PrayTimeViewModelImpl>()
) {

    // Collection runs only while the lifecycle is at least STARTED. The State itself, not its
    // value, is handed to child composables so they read the current value themselves.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Caps the sheet at 80% of the screen height. For example, a screenHeightDp of 800 gives a
    // maximum of 640.dp. Shorter content still wraps to its own height.
    val maxHeight = (screenHeight * 0.8).dp

    Column(
        modifier = Modifier
            .heightIn(
                max = maxHeight
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.onBoardingBack),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))

        // A 36 by 5 dp bar with rounded ends, centered at the top of the sheet.
        Box(
            Modifier
                .width(36.dp)
                .height(5.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(AlifTheme.colors.surface300)
        )

        Spacer(Modifier.height(32.dp))

        // The title is the localized label, a colon, and selectedCity. It changes whenever the
        // state's city changes.
        Text(
            text = stringResource(R.string.namaz_time) + ": " + uiState.value.selectedCity,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.settings),
            modifier = Modifier.clickable {
                // The destination is given as a plain route string. It has to equal the route
                // under which the settings screen is registered.
                navigator.navigate("pray_time_setting_screen")
            },
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body2
        )

        Spacer(Modifier.height(32.dp))

        // Both sections share the same state and the same dispatcher, so intents from either reach
        // one handler in the view model.
        PrayTimeDaySection(uiState, model::evenDispatcher)

        Spacer(Modifier.height(32.dp))

        PrayTimeContent(uiState, model::evenDispatcher)

        Spacer(Modifier.height(32.dp))

    }

}

@Composable
fun PrayTimeContent(
    uiState: State<PrayTimeUiState>,
    eventDispatcher: (PrayTimeIntent) -> Unit
) {

    LazyColumn(
        modifier = Modifier,
        contentPadding = PaddingValues(
            vertical = 8.dp,
            horizontal = 8.dp
        )
    ) {

        // The loading state wins over any existing times and draws six 108 by 72 dp skeleton
        // boxes. When loading has finished and times is empty, the list draws nothing.
        if (uiState.value.isLoading){
            items(6){
                Box(
                    Modifier
                        .padding(8.dp)
                        .clip(AlifTheme.shapes.extraLarge)
                        .size(108.dp, 72.dp)
                        .skeleton(true)
                )
            }
        }

        else if (uiState.value.times.isNotEmpty()){
            // A push click sends TogglePrayTime carrying that row's item. The row holds no toggle
            // state of its own, so its isPushEnabled only changes when the view model publishes
            // new times.
            items(uiState.value.times){ item ->
                PrayTimeItem(
                    name = item.name,
                    time = item.time,
                    isPushEnabled = item.isPushEnabled,
                    onPushClick = {
                        eventDispatcher(
                            PrayTimeIntent.TogglePrayTime(item)
                        )
                    }
                )
            }
        }
    }

}
