/*
 * Provides a navigation dispatcher that accepts any SalomNavigationIntent and does nothing with
 * it.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

private object EmptyNavigationHandler : (SalomNavigationIntent) -> Unit {
    override fun invoke(p1: SalomNavigationIntent) = Unit
}
