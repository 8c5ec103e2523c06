package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent

/**
 * Навигация назад на предыдущий экран
 * @param navigationDispatcher метод, принимающий интент навигации
 */
internal class CreditsPayNavigateBack(private val navigationDispatcher: (CreditsPayIntent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        // The intent carries no data, so each call sends an identical back request.
        navigationDispatcher(CreditsPayIntent.NavigateBack)
    }
}
