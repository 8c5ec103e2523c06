/*
 * Zero-argument click handler that forwards the profile documents intent to the dispatcher, with
 * no other side effects.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

class OpenProfileDocumentsAction(
    private val navigationDispatcher: (ProfileMenuIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        navigationDispatcher(ProfileMenuIntent.OpenProfileDocuments)
    }
}
