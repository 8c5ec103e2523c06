/*
 * Defines the argument-free on_boarding_screen destination, which renders OnBoardingScreen with
 * the scope's navigator. No style override is set, so the library's default destination style
 * applies.
 */
package tj.alif.mobi.myhome.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.myhome.presentation.onboarding.OnBoardingScreen

object OnBoardingScreenDestination : MyhomeDirectionDestination {
    override val baseRoute: String
        get() = "on_boarding_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OnBoardingScreen(destinationsNavigator)
    }
}
