package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent

/**
 * Обработчик изменения значения поля ввода номера транша и отправки этого значения
 * @param eventDispatcher метод, принимающий интент события
 */
internal class TrancheFieldChangedHandler(private val eventDispatcher: (CreditsPayIntent) -> Unit) :
    (TextFieldValue) -> Unit {
    /**
     * При вызове метода необходимо использовать переданный textChanged объект TextFieldValue,
     * создать CreditsPayIntent.TrancheFieldChanged с этим объектом,
     * а затем передать это событие в eventDispatcher.
     *
     * @param textChanged объект, содержащий текст, измененный пользователем.
     */
    override fun invoke(textChanged: TextFieldValue) {
        // The whole TextFieldValue is forwarded, not just the text, so cursor and selection reach
        // the state too; TrancheSelectedHandler relies on this to put the cursor at the end.
        eventDispatcher(CreditsPayIntent.TrancheFieldChanged(textChanged))
    }
}
