/*
 * Singleton action that does nothing when invoked, for callbacks that need a no-op.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
