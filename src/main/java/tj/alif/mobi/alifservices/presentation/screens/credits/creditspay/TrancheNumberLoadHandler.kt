package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent

/**
 * Обработчик загрузки данных транша
 * @param uiState состояние пользовательского интерфейса страницы оплаты по кредиту
 * @param eventDispatcher метод, принимающий интент события
 */
internal class TrancheNumberLoadHandler(
    private val uiState: CreditsPayState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit
) : (Boolean) -> Unit {
    /**
     * Если флаг установлен и в поле номера транша не меньше пяти символов,
     * то происходит отправка интента GetUserTranches,
     * в который передается введенный номер транша.
     *
     * @param isActive флаг, разрешающий загрузку данных транша.
     */
    override fun invoke(isActive: Boolean) {
        // Lookup starts only at five or more characters: "1234" sends nothing, while "12345" sends
        // GetUserTranches("12345"). Shorter input and isActive == false are ignored without
        // touching the field.
        if (isActive && uiState.trancheNumberField.text.length >= 5) {
            eventDispatcher(CreditsPayIntent.GetUserTranches(uiState.trancheNumberField.text))
        }
    }
}
