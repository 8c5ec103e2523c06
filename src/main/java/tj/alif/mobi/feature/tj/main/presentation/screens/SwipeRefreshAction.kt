/*
 * A no-argument callback that sends SwipeRefreshCount through the event dispatcher each time it is
 * invoked.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

internal class SwipeRefreshAction(
    private val eventDispatcher: MainIntentDispatcher,
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(MainIntent.SwipeRefreshCount)
    }
}
