/*
 * A shared (Boolean) -> Unit that ignores its argument, for callbacks needing no action.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

internal object EmptyBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Noop
    }

}
