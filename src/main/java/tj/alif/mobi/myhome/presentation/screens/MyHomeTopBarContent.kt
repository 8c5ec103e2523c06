/*
 * Builds the collapsing large top app bar for the home screen from the title, back button and
 * overflow pieces in this package. The caller owns the scroll behavior, the collapsed flag, the UI
 * state and the pop-up flag. This function only reads the first three and hands the pop-up flag on
 * to the overflow button. The collapsed flag sets the title padding and decides whether the
 * illustration overlay is drawn.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MyHomeTopBarContent(
    scrollBehavior: TopAppBarScrollBehavior,
    isCollapsedApp: State<Boolean>,
    uiState: State<MyHomeUiState>,
    navigator: DestinationsNavigator,
    myHomePopUp: MutableState<Boolean>
) {
    // The Box keeps primary400 behind the bar whatever the scroll state, and it gives the overlay
    // a parent to size against.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.primary400),
        contentAlignment = Alignment.TopStart
    ) {
        LargeTopAppBar(
            title = {
                MyHomeTitleContent(uiState, isCollapsedApp)
            },
            navigationIcon = {
                NavigationIconContent(navigator)
            },
            actions = {
                ActionsContent(myHomePopUp)
            },
            colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = AlifTheme.colors.primary400,
                scrolledContainerColor = AlifTheme.colors.background,
            ),
            scrollBehavior = scrollBehavior
        )
        // The overlay is drawn after the app bar, so it sits on top of it. It fills the Box and is
        // pinned to the bottom-right corner.
        if (!isCollapsedApp.value) {
            // Illustration is shown only while the app bar is expanded
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_home_illustration),
                    contentDescription = "empty"
                )
            }
        }
    }
}
