/*
 * Renders the "my home" section of the home screen from the current HomeUIState: a top spacer, a
 * section header, then one body chosen by the state's flags. While loading it shows two shimmer
 * placeholders in a horizontally scrolling row. If the state is flagged empty, it shows one item
 * leading to onboarding. Otherwise it shows one tappable item per myHomeData entry plus a trailing
 * create item, with every tap sent straight to the navigator as a string route.
 */
package tj.alif.mobi.main.presentation.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.myhome.CreateMyHomeItem
import tj.alif.mobi.core.ui.components.mainscreen.myhome.EmptyMyHomeItem
import tj.alif.mobi.core.ui.components.mainscreen.myhome.MyHomeItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.MyHomeShimmer
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun MyHomeSection(uiState: State<HomeUIState>, navigator: DestinationsNavigator,
                  eventDispatcher: (HomeIntent) -> Unit, navigationDispatcher: (HomeIntent) -> Unit
) {
    Spacer(modifier = Modifier.size(20.dp))
    SectionHeader(stringResource(R.string.my_home))
    // Branches are tested in order, so myHomeLoading wins over isMyHomeEmpty when both are true,
    // and either flag hides myHomeData.
    when {
        // Reading uiState.value here subscribes this composable to the State, so a new HomeUIState
        // triggers recomposition and a fresh branch choice.
        uiState.value.myHomeLoading -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            MyHomeShimmer()
            Spacer(modifier = Modifier.size(8.dp))
            MyHomeShimmer()
        }
        uiState.value.isMyHomeEmpty -> {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp))
            {
                EmptyMyHomeItem {
                    navigator.navigate("on_boarding_screen")
                }
            }
        }
        else -> {
           // When neither flag is set but myHomeData is empty, only the spacer and header render,
           // without even the create item.
           if (uiState.value.myHomeData.isNotEmpty()) {
               Row(
                   modifier = Modifier
                       .fillMaxWidth()
                       .horizontalScroll(rememberScrollState())
                       .padding(horizontal = 16.dp)
               ) {
                   // Items appear in list order, and each is followed by an 8dp spacer, which also
                   // separates the last item from the create item.
                   uiState.value.myHomeData.forEach { favoriteCategoryPayload ->
                       MyHomeItem(
                           favoriteCategoryPayload.title,
                           "",
                           tag = favoriteCategoryPayload.categoryId
                       ) {
                           // The categoryId becomes the myHomeId query argument, so a categoryId
                           // of 42 gives the route "my_home_screen?myHomeId=42".
                           navigator.navigate("my_home_screen?myHomeId=${favoriteCategoryPayload.categoryId}")
                       }
                       Spacer(modifier = Modifier.size(8.dp))
                   }
                   CreateMyHomeItem {
                       navigator.navigate("create_my_home_bottom_sheet")
                   }
               }
           }
        }
    }
}
