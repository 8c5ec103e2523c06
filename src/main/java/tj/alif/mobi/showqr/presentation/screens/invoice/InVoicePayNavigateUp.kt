/*
 * Exposes navigator.navigateUp as a plain callback for handlers that take no arguments.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

private class InVoicePayNavigateUp(
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
