package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent

/**
 * Обработчик изменения значения поля для ввода суммы
 * @param eventDispatcher метод, принимающий интент события
 */
internal class AmountFieldChangedHandler(private val eventDispatcher: (CreditsPayIntent) -> Unit) :
    (String) -> Unit {
    /**
     * При вызове отправляет новое событие CreditsPayIntent.AmountFieldChanged,
     * в котором передает текущее значение текстового поля (то есть значение, которое
     * ввел пользователь), используя метод eventDispatcher.
     * @param textChanged текущее значение текстового поля
     */
    override fun invoke(textChanged: String) {
        // The raw string is sent without trimming or parsing. An empty string passes through as
        // is, the same value AmountFieldClear sends.
        eventDispatcher(CreditsPayIntent.AmountFieldChanged(textChanged))
    }
}
