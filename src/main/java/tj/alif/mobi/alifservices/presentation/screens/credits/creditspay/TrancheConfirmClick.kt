package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.Job

import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState

/**
 * Обрабатывает событие подтверждения выбора транша
 * @param confirmPaymentState состояние подтверждения платежа транша
 * @param uiState состояние пользовательского интерфейса страницы оплаты по кредиту
 * @param eventDispatcher метод, принимающий интент события
 * @param keyboardController контроллер программной клавиатуры
 * @param tranchesListState состояние списка транша
 * @param openListTranches корутина лямда открытия списка транша
 */
internal class TrancheConfirmClick(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val uiState: CreditsPayState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val tranchesListState: TranchesListState,
    private val openListTranches: () -> Job
) : () -> Unit {
    /**
     * При вызове происходит следующее:
     * если индикатор загрузки (isLoading) не отображается на экране и поле
     * для ввода номера транша не пусто, то происходит
     * отправка интента TrancheFieldChanged с пустым значением,
     * то есть поле для ввода номера транша очищается.
     *
     * В противном случае происходит следующее:
     * - клавиатура скрывается с помощью контроллера клавиатуры;
     * - если tranchesListState не содержит payload, то происходит
     * отправка интента GetUserTranches с пустой строкой в качестве данных;
     * - происходит открытие нижней панели (OpenBottomSheet)
     * и отправка этого события на обработчик eventDispatcher;
     * - запускается корутина для открытия списка транша.
     */
    override fun invoke() {
        // The same click either clears or opens. With text present and no payment loading, it only
        // empties the field. Otherwise it opens the list, even while loading.
        if (!confirmPaymentState.isLoading && uiState.trancheNumberField.text.isNotEmpty()) {
            with(eventDispatcher) {
                this(CreditsPayIntent.TrancheFieldChanged(TextFieldValue()))
            }
        } else {
            keyboardController?.hide()
            // Tranches are fetched with an empty query only when no payload exists yet, so an
            // already loaded list is not requested again on each open.
            if (tranchesListState.tranchesPayload == null) {
                eventDispatcher(CreditsPayIntent.GetUserTranches(""))
            }
            eventDispatcher(
                CreditsPayIntent.OpenBottomSheet(
                    tranchesList = true
                )
            )
            // The sheet is marked as the tranche sheet before openListTranches starts. The
            // returned Job is not kept, so the opening cannot be cancelled from here.
            openListTranches()
        }
    }
}
