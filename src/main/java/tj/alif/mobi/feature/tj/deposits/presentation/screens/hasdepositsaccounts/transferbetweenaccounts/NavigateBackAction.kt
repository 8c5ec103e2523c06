/*
 * Passes back navigation through to the injected callback.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

internal class NavigateBackAction(private val navigateBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigateBack()
    }
}
