/*
 * Provides one shared callback that does nothing when invoked.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

internal object EmptyAction : () -> Unit {
    override fun invoke() { /* ничего не делать */
    }
}
