/*
 * Lets each screen register itself in a Compose navigation graph and turns its view model's
 * navigation requests into NavHostController calls. composable adds a destination built from
 * getRoute and getArguments. Inside it, the navigator's navigationState StateFlow is collected,
 * and each new value runs updateNavigationState in a LaunchedEffect. Handled requests are reported
 * back through onNavigated so the navigator can reset its state. Content is then drawn with that
 * same navigator.
 */
package tj.alif.mobi.profile.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

interface NavRoute<T : RouteNavigator> {
    @Composable
    fun viewModel(): T

    @Composable
    fun Content(navigator: T)

    fun getRoute(): String

    /**
     * Routes that take no arguments keep this empty default.
     */
    fun getArguments(): List<NamedNavArgument> {
        return emptyList()
    }

    fun composable(
        builder: NavGraphBuilder,
        navHostController: NavHostController
    ) {
        builder.composable(
            route = getRoute(),
            arguments = getArguments()
        ) {
            val navigator = (viewModel())

            // Collect and bind navigation to the [NavHostController]
            val navigationState = navigator.navigationState.collectAsState()
            // Keying the effect on the state value restarts it only when an unequal state arrives,
            // so recomposition does not replay the same request.
            LaunchedEffect(navigationState.value) {
                updateNavigationState(
                    navHostController,
                    navigationState.value,
                    navigator::onNavigated
                )
            }
            Content(navigator = navigator)
        }
    }

    fun updateNavigationState(
        navHostController: NavHostController,
        navigationState: NavigationState,
        onNavigated: (NavigationState) -> Unit
    ) {
        when (navigationState) {
            is NavigationState.NavigateToRoute -> {
                val route = navigationState.route
                navHostController.navigate(route)
                onNavigated(navigationState)
            }
            is NavigationState.PopToRoute -> {
                val route = navigationState.staticRoute
                // With inclusive = false the target route itself stays on the back stack and only
                // the entries above it are removed.
                navHostController.popBackStack(route, inclusive = false)
                onNavigated(navigationState)
            }
            is NavigationState.NavigateUp -> navHostController.navigateUp()
            NavigationState.Idle -> { }
            is NavigationState.NavigateToAction -> {
                navHostController.navigate(navigationState.id)
                onNavigated(navigationState)
            }
        }
    }
}
