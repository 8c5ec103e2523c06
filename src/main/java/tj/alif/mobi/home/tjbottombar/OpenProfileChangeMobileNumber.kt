/*
 * Callable that navigates from the menu screen to the profile screen and passes the
 * change-mobile-number route under "startScreen" as the profile flow's starting point.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.nav.ProfileDestinationRoute

internal class OpenProfileChangeMobileNumber(
    private val fragment: Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.goToScreenById(
            R.id.action_menuFragment_to_profileFragment,
            bundleOf("startScreen" to ProfileDestinationRoute.CHANGE_MOBI_NUMBER_SCREEN.route),
        )
    }
}
