/*
 * Builds the prayer-time settings screen with Jetpack Compose: a top bar with an animated back
 * button, a switch that turns the main-screen card on or off, a tappable row showing the selected
 * city, and an explanatory note. On first composition it sends LoadCityDefaultCity to the view
 * model and then renders from the view model's uiState. The switch and the city label both read
 * that state. User actions flow back either as intents through onEventDispatcher or as navigator
 * calls.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.LottieImage
import tj.alif.mobi.praytime.R
import tj.alif.mobi.praytime.ui.intent.PrayTimeSettingIntent
import tj.alif.mobi.praytime.ui.viewmodel.PrayTimeSettingViewModel
import tj.alif.mobi.praytime.ui.viewmodel.impl.PrayTimeSettingViewModelImpl

/**
 * The model parameter defaults to a PrayTimeSettingViewModelImpl obtained through hiltViewModel,
 * so callers such as previews or tests can pass any other PrayTimeSettingViewModel.
 */
@Composable
fun PrayTimeSettingScreen(
    navigator: DestinationsNavigator,
    model: PrayTimeSettingViewModel = hiltViewModel<PrayTimeSettingViewModelImpl>()
) {
    // Keying on Unit runs the load once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.onEventDispatcher(PrayTimeSettingIntent.LoadCityDefaultCity)
    }
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers a
    // recomposition of the readers below.
    val state by model.uiState.collectAsStateWithLifecycle()

    val modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.background)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title slot is left empty, so the bar shows only the back button.
        TopAppBar(
            title = {
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        navigator.navigateUp()
                    }
                ) {
                    LottieImage(
                        modifier = Modifier
                            .size(48.dp)
                            .padding(10.dp),
                        animResId = R.raw.back_icon_anim,
                        tintColor = AlifTheme.colors.basic200

                    )
                }
            },
            backgroundColor = AlifTheme.colors.background,
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child in this row, the text takes all width left after the
            // switch is measured, which keeps the switch at the end of the row.
            Text(
                modifier = Modifier
                    .weight(0.9f),
                text = stringResource(R.string.display_the_card_in_the_main_screen),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            // The local flag is seeded from state.isEnabled only when this remember first runs,
            // since it has no key. After that, only the switch callback changes it, so the toggle
            // moves at once without waiting for uiState.
            var checked by remember { mutableStateOf(state.isEnabled) }
            // Each change updates the local flag first and then forwards the new value to the view
            // model as OnEnabledChange.
            Switch(
                checked = checked,
                onCheckedChange = {
                    checked = it
                    model.onEventDispatcher(PrayTimeSettingIntent.OnEnabledChange(it))
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AlifTheme.colors.primary500,
                    uncheckedThumbColor = AlifTheme.colors.surface300,
                    disabledCheckedThumbColor = AlifTheme.colors.primary500
                )
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.surface300
        )

        // Because clickable comes before padding, the horizontal padding area is also part of the
        // tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // This navigates by a plain route string rather than a generated destination.
                    navigator.navigate("pray_time_city_screen")
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.settings_change_location),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            // As the only weighted child, this text fills the space between the label and the
            // arrow. With end alignment, the city name sits next to the arrow, and its 12dp
            // vertical padding sets the row's height.
            Text(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(vertical = 12.dp),
                text = state.selectedCity,
                color = AlifTheme.colors.primary500,
                textAlign = TextAlign.End,
                style = AlifTheme.typography.subtitle3
            )
            Spacer(modifier = Modifier.width(10.dp))
            // A null contentDescription marks the arrow as decorative for accessibility services.
            Image(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic200)
            )
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The note is padded on its own because the Column itself has no horizontal padding.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.namaz_time_location_description),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
    }
}
