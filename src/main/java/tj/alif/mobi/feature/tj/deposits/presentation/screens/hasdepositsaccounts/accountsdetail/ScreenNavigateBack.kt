/*
 * A function object that forwards each call to the supplied navigate-back callback, with no
 * behavior of its own.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

internal class ScreenNavigateBack(private val navigateBack: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        navigateBack.invoke()
    }
}
