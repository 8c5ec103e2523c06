package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.Job

import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel

/**
 * Обрабатывает событие выбора транша из списка
 * @param eventDispatcher метод, принимающий интент события
 * @param closeListTranches метод корутины для закрытия списка транша
 */
internal class TrancheSelectedHandler(
    private val eventDispatcher: (CreditsPayIntent) -> Unit,
    private val closeListTranches: () -> Job
) : (CreditsAbsModel) -> Unit {
    /**
     * Вызывается при выборе пользователем номера транша в списке.
     *
     * Устанавливает поле с номером транша в выбранный номер транша.
     * Отправляет запрос на получение списка транша с этим номером транша.
     * Закрывает список транша.
     *
     * @param tranche Выбранный транш.
     */
    override fun invoke(tranche: CreditsAbsModel) {
        // Putting the selection at the text length places the cursor after the last character, so
        // "12345" gives TextRange(5).
        eventDispatcher(
            CreditsPayIntent.TrancheFieldChanged(
                TextFieldValue(
                    text = tranche.creditNumber,
                    selection = TextRange(tranche.creditNumber.length)
                )
            )
        )
        // The lookup is sent directly, without the five-character check of
        // TrancheNumberLoadHandler, so a number picked from the list is looked up whatever its
        // length.
        eventDispatcher(CreditsPayIntent.GetUserTranches(trancheId = tranche.creditNumber))
        closeListTranches()
    }
}
