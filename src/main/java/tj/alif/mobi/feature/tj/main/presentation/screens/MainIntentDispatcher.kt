package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

/**
 * The main screen's two intent channels: eventDispatcher goes to the view model,
 * navigationDispatcher to the host that navigates.
 */
internal typealias MainIntentDispatcher = (MainIntent) -> Unit
