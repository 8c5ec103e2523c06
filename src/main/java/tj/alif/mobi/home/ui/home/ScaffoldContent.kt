/*
 * Builds the home screen's scaffold as a composable function object: a bottom navigation bar
 * listing every BottomBarItem and a content area hosting BottomNavGraph. The bar reads the nav
 * controller's current back-stack entry, so the highlighted item follows navigation. Events from
 * the graph go to the fragment's view model, and then the injected openBottomSheet action is
 * launched. A pending deep-link URI, read from observed state, is passed to the fragment and then
 * cleared through the view model.
 */
package tj.alif.mobi.home.ui.home

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.Job
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.tjbottombar.BottomBarItem
import tj.alif.mobi.home.tjbottombar.BottomNavGraph

/**
 * Both State fields are read inside invoke, so a keyboard change or a new deep-link URI triggers
 * recomposition.
 */
internal class ScaffoldContent(
    private val isKeyboardOpen: State<Boolean>,
    private val composeNavController: NavHostController,
    private val fragment: RootFragment,
    private val openBottomSheet: () -> Job,
    private val deepLinkUri: State<Uri?>
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                if (!isKeyboardOpen.value) {
                    // Reached only while the keyboard is closed; when it is open the bottomBar
                    // slot emits nothing and the bar disappears.
                    BottomNavigation(
                        backgroundColor = AlifTheme.colors.surface500
                    ) {
                        // A null entry or destination leaves currentDirection null, and then no
                        // item counts as selected.
                        val navBackStackEntry by composeNavController.currentBackStackEntryAsState()
                        val currentDirection = navBackStackEntry?.destination?.route
                        
                        // For each item, selection is a substring test, so a route that embeds an
                        // item's direction plus extra segments still highlights that item.
                        BottomBarItem.values().forEach { item ->
                            val selected = currentDirection?.contains(item.direction) == true
                            BottomNavigationItem(
                                selected = selected,
                                onClick = BottomBarItemNavigate(composeNavController, item),
                                icon = { BottomBarItemIcon(selected, item)() },
                                label = {
                                    Text(
                                        text = stringResource(item.label),
                                        color = if (selected) AlifTheme.colors.primary500 else AlifTheme.colors.basic300,
                                        style = AlifTheme.typography.tiny2,
                                        overflow = TextOverflow.Visible,
                                        maxLines = 1
                                    )
                                },
                                alwaysShowLabel = true,
                                selectedContentColor = AlifTheme.colors.primary500,
                                unselectedContentColor = AlifTheme.colors.basic300
                            )
                        }
                    }
                }
            },
            backgroundColor = AlifTheme.colors.backgroundHome
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                BottomNavGraph(
                    composeNavController,
                    fragment,
                    fragment.homeScreenViewModel
                ) {
                    // The event reaches the view model before the sheet's show is launched.
                    fragment.viewModel.onEventDispatcher(it)
                    openBottomSheet()
                }
            }

            // Clearing right after handling sets the state back to null, so later recompositions
            // skip this branch instead of handling the same URI again.
            val uri = deepLinkUri.value
            if (uri != null) {
                fragment.handleDeepLinkUri(uri, composeNavController)
                fragment.viewModel.clearDeepLinkUri()
            }
        }
    }
}
