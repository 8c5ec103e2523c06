/*
 * A HomeIntent handler that discards every intent it receives.
 */
package tj.alif.mobi.home.presentation.screens

import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent

internal object HomeScreenIntentNoOp : (HomeIntent) -> Unit {
    override fun invoke(p0: HomeIntent) = Unit
}
