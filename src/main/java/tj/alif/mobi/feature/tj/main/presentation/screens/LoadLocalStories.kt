/*
 * Forwards the single GetLocalStories intent to the given dispatcher and does nothing else.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

internal suspend fun loadLocalStories(
    eventDispatcher: MainIntentDispatcher
) {
    eventDispatcher.invoke(MainIntent.GetLocalStories)
}
