/*
 * Callback that navigates up one step through the given navigator.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

private class NavigateUpAction(
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
