/*
 * Suspending wrapper that sends a single UpdateCardBalance intent through the given dispatcher.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.bml.presentation.action.MainIntent

internal suspend fun updateCardBalance(eventDispatcher: (MainIntent) -> Unit) {
    eventDispatcher(MainIntent.UpdateCardBalance)
}
