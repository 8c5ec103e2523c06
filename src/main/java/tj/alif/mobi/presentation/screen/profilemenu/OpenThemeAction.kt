/*
 * Click handler that sends the theme intent to the dispatcher; unlike most sibling actions, it
 * exposes the dispatcher publicly.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

class OpenThemeAction(
    val navigationDispatcher: (ProfileMenuIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        navigationDispatcher(ProfileMenuIntent.OpenTheme)
    }
}
