package tj.alif.mobi.salom.presentation.screens.creditdetail

import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

/** Navigation handler that ignores every intent. */
private object NoOpNavigationDispatcher : (SalomNavigationIntent) -> Unit {
    /**
     * Stateless singleton, so one instance serves every caller needing a dispatcher.
     */
    override fun invoke(intent: SalomNavigationIntent) = Unit
}
