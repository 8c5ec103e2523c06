/*
 * Wraps the navigator's up action in a no-argument callback for click handlers.
 */
package tj.alif.mobi.myhome.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal fun navigateUp(navigator: DestinationsNavigator): () -> Unit = navigate@{
    navigator.navigateUp()
}
