/*
 * Shows the city picker of the prayer time settings and forwards each choice to the settings view
 * model. On first composition it sends a LoadCities intent, then redraws from the collected
 * uiState. The list appears only once loadingCities is false and cities is non-empty. It starts
 * with an auto-detect row and then one row per city, and each row sends an UpdateCity intent. A
 * progress dialog is layered over the screen while loadingProgressDialog is true.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.contentTertiary
import tj.alif.mobi.praytime.R
import tj.alif.mobi.praytime.ui.component.PrayTimeCityItem
import tj.alif.mobi.praytime.ui.intent.PrayTimeSettingIntent
import tj.alif.mobi.praytime.ui.viewmodel.PrayTimeSettingViewModel
import tj.alif.mobi.praytime.ui.viewmodel.impl.PrayTimeSettingViewModelImpl

/**
 * The model defaults to the Hilt-provided PrayTimeSettingViewModelImpl, but any
 * PrayTimeSettingViewModel can be passed in, so callers can supply their own implementation.
 */
@Destination
@Composable
fun PrayTimeCityScreen(
    navigator: DestinationsNavigator,
    model: PrayTimeSettingViewModel = hiltViewModel<PrayTimeSettingViewModelImpl>(),
) {
    // Keying on Unit runs the load once each time this screen enters composition, not on every
    // recomposition that follows a state change.
    LaunchedEffect(key1 = Unit, block = {
        model.onEventDispatcher(PrayTimeSettingIntent.LoadCities)
    })

    // Collection pauses while the lifecycle is below STARTED. The click lambdas read state.value
    // when they run, so they see the latest state rather than the state at composition time.
    val state = model.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.settings_region),
                        color = AlifTheme.colors.contentTertiary,
                        style = AlifTheme.typography.subtitle1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { navigator.navigateUp() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left),
                            contentDescription = null,
                            tint = AlifTheme.colors.contentTertiary
                        )
                    }
                },
                backgroundColor = AlifTheme.colors.background
            )
        },
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background
    ) { paddings ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // While cities are loading, the body stays blank under the top bar. Any spinner comes
            // only from the separate loadingProgressDialog flag.
            if (!state.value.loadingCities) {
                // An empty list after loading also hides the auto-detect row, so the user sees no
                // choices at all.
                if (state.value.cities.isNotEmpty()) {
                    // The auto-detect row is the first lazy item. Arrangement.spacedBy(24.dp)
                    // therefore puts the same 24dp gap between it and the first city as between
                    // cities.
                    item {
                        Spacer(modifier = Modifier.height(10.dp))

                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clickable {
                                    // The auto-detect row sends true with an empty id, while city
                                    // rows send false with their own cityId. The view model tells
                                    // the two kinds of choice apart by that flag.
                                    model.onEventDispatcher(
                                        PrayTimeSettingIntent.UpdateCity(
                                            true,
                                            ""
                                        )
                                    )
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_auto_location),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
                            )

                            Text(
                                text = stringResource(id = R.string.settings_region_detector_text),
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                                color = AlifTheme.colors.primary500,
                                style = AlifTheme.typography.subtitle3
                            )
                        }
                    }

                    // A row is marked selected only when its cityId equals state.cityID. For
                    // example, if cityID matches the third row's id, only that row is highlighted.
                    // If no id matches, no row is highlighted.
                    items(state.value.cities) { nextItem ->
                        PrayTimeCityItem(
                            city = nextItem.cityName,
                            isSelected = nextItem.cityId == state.value.cityID,
                            onClick = {
                                model.onEventDispatcher(
                                    PrayTimeSettingIntent.UpdateCity(
                                        false,
                                        nextItem.cityId
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    // Drawn after the Scaffold so it overlays the list. With no back handler the dialog stays until
    // loadingProgressDialog turns false in state.
    if (state.value.loadingProgressDialog) {
        // Because this is placed outside the Scaffold, the dialog is composed even while the list
        // is hidden during loading.
        ShowProgressDialog()
    }
}
