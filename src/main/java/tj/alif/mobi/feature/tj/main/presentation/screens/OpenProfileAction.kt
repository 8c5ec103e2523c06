/*
 * A no-argument action that sends the OpenProfile intent through the supplied navigation
 * dispatcher each time it runs.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

private class OpenProfileAction(
    private val navigationDispatcher: (MainIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(MainIntent.OpenProfile)
    }
}
