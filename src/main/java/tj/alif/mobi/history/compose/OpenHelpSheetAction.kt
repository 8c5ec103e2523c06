/*
 * A no-argument callback that opens the help bottom sheet through the
 * NavigationIntent.OpenHelpBottomSheet navigation intent.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

internal class OpenHelpSheetAction(
    private val navigationDispatcher: (NavigationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(NavigationIntent.OpenHelpBottomSheet)
    }
}
