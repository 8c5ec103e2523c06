/*
 * Click handler that sends the fixed OpenSupportOnlineChat intent to the supplied dispatcher,
 * which is responsible for the actual navigation.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

/** Opens the online support chat. */
private class OpenSupportChatAction(
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
    }
}
