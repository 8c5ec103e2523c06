/*
 * Wraps the navigator's navigateUp call as a no-argument function for back actions.
 */
package tj.alif.mobi.cards.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateUpAction(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
