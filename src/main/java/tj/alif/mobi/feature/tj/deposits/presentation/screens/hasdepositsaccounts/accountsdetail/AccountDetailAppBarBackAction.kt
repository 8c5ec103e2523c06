/*
 * Wraps a back-click callback as a function object that forwards each invocation unchanged.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

internal class AccountDetailAppBarBackAction(private val onBackClicked: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onBackClicked.invoke()
    }
}
