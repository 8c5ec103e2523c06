/*
 * A shared singleton no-argument callback that does nothing, for slots that require a handler.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

internal object NoOpHandler : () -> Unit {
    override fun invoke() = Unit
}
