/*
 * Turns a tap into an OpenNotifications intent sent through the supplied dispatcher, so the screen
 * itself performs no navigation here.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent

internal class OpenNotificationsAction(
    private val eventDispatcher: (event: ProfileMenuIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher.invoke(ProfileMenuIntent.OpenNotifications)
    }
}
