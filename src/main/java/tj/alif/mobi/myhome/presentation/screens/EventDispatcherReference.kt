/*
 * Turns the view model into a plain intent callback that screens can pass down.
 */
package tj.alif.mobi.myhome.presentation.screens

import tj.alif.mobi.myhome.presentation.intent.MyHomeIntent
import tj.alif.mobi.myhome.presentation.viewmodel.MyHomeViewModel

internal fun eventDispatcher(viewModel: MyHomeViewModel): (MyHomeIntent) -> Unit =
    eventDispatcher@{ intention: MyHomeIntent ->
        viewModel.eventDispatcher(intention)
    }
