/*
 * A navigation callback that opens search_main_screen by route through the given navigator.
 */
package tj.alif.mobi.home.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateToSearchAction(private val navigation: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigation.navigate("search_main_screen")
    }
}
