/*
 * Wraps a navigation dispatcher as a no-argument callback that sends NavigationGraphIntent.OpenMap
 * each time it is invoked.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.NavigationGraphIntent

internal class OpenMapAction(
    private val navigationDispatcher: (NavigationGraphIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        navigationDispatcher(NavigationGraphIntent.OpenMap)
    }
}
