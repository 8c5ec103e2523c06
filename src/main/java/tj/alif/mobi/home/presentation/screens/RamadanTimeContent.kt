/*
 * Draws a Ramadan timetable screen from a RamadanTimeUiState and sends user actions back as
 * HomeIntent values through eventDispatcher. A fixed header sits at the top and a footer note at
 * the bottom. Between them a scrolling list shows today's suhur and iftar times, an optional dua
 * card, and a calendar card with every day, where the row for the device's current date is
 * flagged. The bell button dispatches intents that toggle notifications and disable the button.
 * The state then turns on showSnackbarState, and a LaunchedEffect shows the snackbar. When the
 * snackbar is dismissed, the effect clears the flag and enables the button again, so the view
 * model's state answers drive this loop.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.components.RamadanTimeContentHeader
import tj.alif.mobi.home.presentation.components.RamadanTimeDuaItem
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState
import tj.alif.mobi.main.presentation.components.RamadanTimeItem
import tj.alif.mobi.main.presentation.components.RamadanTimeRegionItem

@Composable
fun RamadanTimeContent(
    uiState: RamadanTimeUiState,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit
) {
    // This scope is tied to this composable's place in the composition, so the snackbar coroutine
    // launched here ends only when the whole screen leaves, not when the effect does.
    val scope = rememberCoroutineScope()

    val snackbarHostState = remember { SnackbarHostState() }
    // The text is resolved during composition because stringResource is composable and cannot be
    // called inside the coroutine below.
    val notificationText = stringResource(uiState.ramadanTimeNotificationStateData.notificationTextId)

    // The date is recomputed on every recomposition as a yyyy-MM-dd string. A calendar row is
    // highlighted only when its actualDate text matches this string exactly, so both must use the
    // same pattern.
    val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    // The effect is keyed on the flag, so it starts each time the flag becomes true and leaves the
    // composition while the flag is false.
    if (uiState.showSnackbarState) {
        LaunchedEffect(uiState.showSnackbarState) {
            scope.launch {
                // showSnackbar suspends until the snackbar is dismissed or its short timeout runs
                // out. With no action label passed, both outcomes return Dismissed.
                val result = snackbarHostState.showSnackbar(
                    message = notificationText,
                    duration = SnackbarDuration.Short
                )
                // Only this branch clears the snackbar flag and enables the bell again, which ends
                // the disable-then-enable cycle begun by the toggle.
                if (result == SnackbarResult.Dismissed) {
                    eventDispatcher(HomeIntent.HideSnackbarState)
                    eventDispatcher(HomeIntent.ChangeStateButton(true))
                }
            }
        }
    }

    Column(
        modifier = Modifier.background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        RamadanTimeContentHeader()

        Spacer(modifier = Modifier.height(18.dp))

        // Zero height with weight 1 makes the list take whatever vertical space the header,
        // snackbar and footer leave. The footer therefore stays pinned and only the list scrolls.
        LazyColumn(
            modifier = Modifier.height(0.dp).weight(1f)
        ) {

            item {
                // This guard is needed because first() throws on an empty list; without days, the
                // region row is skipped.
                if (uiState.days.isNotEmpty())
                    // The label uses the first entry's date and month resource, not todayDate. It
                    // reads as today only when the list starts at the current day.
                    RamadanTimeRegionItem("${stringResource(R.string.today)} — ${uiState.days.first().date} - ${stringResource(uiState.days.first().monthId)}", uiState.cityName)

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RamadanTimeItem(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(AlifTheme.colors.surface400)
                            .weight(1f),
                        title = stringResource(R.string.ramadan_suhur),
                        subtitle = uiState.currentRamadanDay?.suhur.orEmpty()
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    RamadanTimeItem(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(AlifTheme.colors.surface400)
                            .weight(1f),
                        title = stringResource(R.string.ramadan_iftar),
                        subtitle = uiState.currentRamadanDay?.iftar.orEmpty()
                    )
                }
            }

            // A meaning ID of 0 stands for no dua, because Android never assigns 0 to a resource;
            // in that case the whole card and its spacers are left out.
            if (uiState.duaData.duaMeaningId != 0) {
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                    RamadanTimeDuaItem(
                        duaTitleId = uiState.duaData.duaTitleId,
                        duaText = uiState.duaData.duaText,
                        duaMeaningId = uiState.duaData.duaMeaningId
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            item {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AlifTheme.colors.surface400)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            modifier = Modifier.width(0.dp).weight(1f),
                            text = stringResource(R.string.ramadan_time_calendar),
                            style = AlifTheme.typography.subtitle1,
                            color = AlifTheme.colors.basic500
                        )
                        // The lambda is remembered per eventDispatcher, so the clickable modifier
                        // sees the same instance across recompositions. Any open snackbar is
                        // hidden first, then notifications are toggled, then the bell is disabled
                        // until the next snackbar is dismissed.
                        val onChangeNotificationState = remember(eventDispatcher) {
                            {
                                eventDispatcher(HomeIntent.HideSnackbarState)
                                eventDispatcher(HomeIntent.ChangeNotificationState)
                                eventDispatcher(HomeIntent.ChangeStateButton(false))
                            }
                        }
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .clickable(
                                    enabled = uiState.noitificationButtonEnabled,
                                    onClick = onChangeNotificationState
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                modifier = Modifier.size(20.dp),
                                painter = painterResource(uiState.ramadanTimeNotificationStateData.notificationImageId),
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // The rows are plain composables inside one lazy item, so every day is
                    // composed at once rather than lazily.
                    uiState.days.forEachIndexed { index, rtData ->
                        RamadanTimeItem(rtData, rtData.actualDate == todayDate)
                        // A divider goes only between rows, so three days give two dividers.
                        if (index < uiState.days.lastIndex) {
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = AlifTheme.colors.special400,
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }
        }

        // The host sits outside the list, so the snackbar appears above the footer and is not
        // scrolled with the days.
        SnackbarHost(snackbarHostState)
        // The extra gap exists only while the flag is set, which keeps the footer from crowding
        // the snackbar.
        if(uiState.showSnackbarState) Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))

        // The shadow and background separate the footer note visually from the scrolling content
        // above it.
        Text(
            modifier = Modifier
                .shadow(4.dp)
                .background(AlifTheme.colors.background)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.ramadan_time_corresponds_info),
            style = AlifTheme.typography.tiny2,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center
        )

    }
}
