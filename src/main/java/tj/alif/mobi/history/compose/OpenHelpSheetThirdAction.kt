/*
 * Opens the help bottom sheet with the same OpenHelpBottomSheet navigation intent that the other
 * two help-sheet actions send.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

internal class OpenHelpSheetThirdAction(
    private val navigationDispatcher: (NavigationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(NavigationIntent.OpenHelpBottomSheet)
    }
}
