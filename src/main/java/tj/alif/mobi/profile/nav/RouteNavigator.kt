/*
 * Contract a view model implements so NavRoute can observe and acknowledge its navigation
 * requests.
 */
package tj.alif.mobi.profile.nav

import kotlinx.coroutines.flow.StateFlow

interface RouteNavigator {
    val navigationState: StateFlow<NavigationState>

    fun navigateToRoute(route: String)

    fun navigateUp()

    fun onNavigated(state: NavigationState)
}
