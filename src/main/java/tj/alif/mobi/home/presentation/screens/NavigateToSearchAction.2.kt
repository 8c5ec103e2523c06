/*
 * Search click action that navigates the held DestinationsNavigator to the search main screen
 * route, given as a string.
 */
package tj.alif.mobi.home.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateToSearchAction(
    private val navigation: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigation.navigate("search_main_screen")
    }
}
