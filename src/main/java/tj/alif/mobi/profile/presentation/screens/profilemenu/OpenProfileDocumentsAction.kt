/*
 * Turns a tap into the OpenProfileDocuments intent sent through the supplied dispatcher, leaving
 * what follows to the receiver of the event.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent

internal class OpenProfileDocumentsAction(
    private val eventDispatcher: (event: ProfileMenuIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher.invoke(ProfileMenuIntent.OpenProfileDocuments)
    }
}
