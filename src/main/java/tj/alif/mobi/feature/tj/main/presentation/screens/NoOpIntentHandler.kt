/*
 * A shared intent callback that ignores every intent passed to it.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

private object NoOpIntentHandler : (MainIntent) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") intent: MainIntent) = Unit
}
