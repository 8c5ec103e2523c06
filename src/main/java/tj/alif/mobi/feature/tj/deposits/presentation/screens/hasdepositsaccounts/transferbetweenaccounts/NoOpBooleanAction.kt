/*
 * Accepts a Boolean and does nothing with it.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

internal object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
