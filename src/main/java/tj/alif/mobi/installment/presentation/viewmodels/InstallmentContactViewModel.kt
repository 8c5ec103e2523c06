/*
 * A view model with no state of its own; every RouteNavigator member is delegated to the injected
 * routeNavigator.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.profile.nav.NavigationState
import tj.alif.mobi.profile.nav.RouteNavigator

class InstallmentContactViewModel(
    private val routeNavigator: RouteNavigator
) : ViewModel(), RouteNavigator by routeNavigator
