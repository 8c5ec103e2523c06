/*
 * Shows a "my home" block from a shared ProviderUiState: a loading placeholder while its loading
 * flag is set, otherwise a titled section. A non-empty myHome list is drawn as a horizontally
 * scrolling row of item cards, ended by a card for creating a new one. An empty list shows a
 * single placeholder card instead. Every tap is handled through the passed DestinationsNavigator
 * with a route string, and an item tap also first sends ProviderIntent.SendMixPanelEventForMyHome
 * through eventDispatcher. Both functions read uiState.value while composing, so a state change
 * makes them recompose.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.mainscreen.myhome.CreateMyHomeItem
import tj.alif.mobi.core.ui.components.mainscreen.myhome.EmptyMyHomeItem
import tj.alif.mobi.core.ui.components.mainscreen.myhome.MyHomeItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.components.MyHomeLoading
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.ProviderUiState

/**
 * The two when branches test the same flag with opposite results, so exactly one of them renders
 * on every composition.
 */
@Composable
fun MyHomeSection(
    uiState: State<ProviderUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (ProviderIntent) -> Unit
) {
    when {
        uiState.value.loadingMyHome -> {
            MyHomeLoading()
        }

        !uiState.value.loadingMyHome -> {
            MyHomeContent(uiState, navigator, eventDispatcher)
        }
    }
}

/**
 * Does not look at loadingMyHome, so it relies on the caller to show it only once loading has
 * finished.
 */
@Composable
fun MyHomeContent(
    uiState: State<ProviderUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (ProviderIntent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed gaps of 24dp above the title and 16dp below it hold the header layout the same
        // whether or not the list has entries.
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(id = R.string.my_home),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle2,
            )
            Spacer(modifier = Modifier.width(24.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))

        if (uiState.value.myHome.isNotEmpty()) {
            // horizontalScroll is placed before padding, so the 16dp side inset is inside the
            // scrolled content and moves with the cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each entry's categoryId is both the card tag and the myHomeId query value of the
                // detail route, so the event is sent before navigation starts.
                uiState.value.myHome.forEach { myHome ->
                    MyHomeItem(
                        title = myHome.title,
                        subtitle = "",
                        tag = myHome.categoryId,
                        onClick = {
                            eventDispatcher(ProviderIntent.SendMixPanelEventForMyHome)
                            navigator.navigate("my_home_screen?myHomeId=${myHome.categoryId}")
                        }
                    )
                    // This spacer follows every card, including the last one.
                    Spacer(modifier = Modifier.size(8.dp))
                }
                if (uiState.value.myHome.isNotEmpty()){
                    // Together with the last card's 8dp spacer, this puts a 16dp gap before the
                    // create card.
                    Spacer(modifier = Modifier.size(8.dp))
                    CreateMyHomeItem(
                        isMainScreen = false,
                        onClick = {
                            navigator.navigate("create_my_home_bottom_sheet")
                        }
                    )
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // With no entries, a tap leads to the on-boarding route and not to the create
                // sheet.
                EmptyMyHomeItem(
                    isMainScreen = false,
                    onClick = { navigator.navigate("on_boarding_screen") }
                )
            }
        }
    }
}
