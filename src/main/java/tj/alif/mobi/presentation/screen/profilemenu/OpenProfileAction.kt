/*
 * Click handler that sends the profile intent to the injected dispatcher each time it is invoked.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

class OpenProfileAction(
    private val navigationDispatcher: (ProfileMenuIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(ProfileMenuIntent.OpenProfile)
    }
}
