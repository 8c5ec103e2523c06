package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent

/**
 * Обработчик очистки поля ввода суммы
 * @param confirmPaymentState состояние подтверждения платежа транша
 * @param eventDispatcher метод, принимающий интент события
 */
internal class AmountFieldClear(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit
) : () -> Unit {
    /**
     * Обработчик события при очистке поля ввода суммы.
     *
     * Если confirmPaymentState.isLoading равно false,
     * то отправляется AmountFieldChanged с пустой строкой.
     */
    override fun invoke() {
        // Clearing is ignored while confirmation is loading, so the amount cannot change while the
        // payment is being confirmed.
        if (!confirmPaymentState.isLoading) {
            eventDispatcher(CreditsPayIntent.AmountFieldChanged(""))
        }
    }
}
