package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent

/**
 * Обработчик события перехода на экран добавления карты
 * @param navigationDispatcher метод, принимающий интент навигации
 */
internal class NavigateToAddCardAction(private val navigationDispatcher: (CreditsPayIntent) -> Unit) :
    () -> Unit {
    /**
     * Этот код отправляет событие CreditsPayIntent.NavigateToAddCard в navigationDispatcher.
     * Это нужно для того, чтобы навигатор мог перейти на экран добавления карты.
     */
    override fun invoke() {
        // Unlike the field handlers, this has no isLoading check, so it navigates even while a
        // payment is being confirmed.
        navigationDispatcher(CreditsPayIntent.NavigateToAddCard)
    }
}
