/*
 * Holds navigation requests in a MutableStateFlow that starts at Idle. navigate replaces the
 * value, NavRoute observes it, and onNavigated clears it.
 */
package tj.alif.mobi.profile.nav

import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.profile.nav.NavigationState.Idle
import tj.alif.mobi.profile.nav.NavigationState.NavigateToRoute
import tj.alif.mobi.profile.nav.NavigationState.NavigateUp

class RouteNavigatorImpl : RouteNavigator {
    override val navigationState: MutableStateFlow<NavigationState> = MutableStateFlow(Idle)

    fun navigate(state: NavigationState) {
        this.navigationState.value  = state
    }

    override fun navigateToRoute(route: String) {
        navigate(NavigateToRoute(route))
    }

    override fun navigateUp() {
        navigate(NavigateUp())
    }

    /**
     * compareAndSet resets to Idle only if the state is still the one just handled, so a newer
     * request set in the meantime is kept.
     */
    override fun onNavigated(state: NavigationState) {
        this.navigationState.compareAndSet(state, Idle)
    }
}
