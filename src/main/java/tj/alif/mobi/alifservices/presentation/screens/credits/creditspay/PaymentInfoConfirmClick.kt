package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

/**
 * Обрабатывает событие подтверждения информации платежа
 * @param eventDispatcher метод, принимающий интент события
 * @param paymentInfoBlockData данные блока информации о платеже
 * @param uiState состояние пользовательского интерфейса страницы оплаты по кредиту
 * @param openConfirmPayment функция, которая открывает окно подтверждения платежа
 * @param keyboardController контроллер программной клавиатуры
 * @param focusManager менеджер фокуса
 */
internal class PaymentInfoConfirmClick(
    private val eventDispatcher: (CreditsPayIntent) -> Unit,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val uiState: CreditsPayState,
    private val openConfirmPayment: () -> Job,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    /**
     * Открывает bottom sheet для оплаты транша,
     * передает данные платежа для подтверждения,
     * открывает окно подтверждения платежа,
     * скрывает клавиатуру
     * и удаляет фокус с последнего фокусированного элемента.
     */
    override fun invoke() {
        // Order: sheet type, then confirmation data, then open. Both dispatches are issued before
        // openConfirmPayment is called.
        eventDispatcher(CreditsPayIntent.OpenBottomSheet(confirmPayment = true))

        with(eventDispatcher) {
            this(
                CreditsPayIntent.PaymentInfoBlockData(
                    ConfirmPaymentUiModel(
                        amountTopUp = paymentInfoBlockData.amount,
                        accountTopUp = uiState.userTranche?.creditNumber,
                        accountWithdrawal = uiState.selectedPaymentMethod?.accountName,
                        amountWithdrawal = paymentInfoBlockData.totalAmount,
                        currencyRate = paymentInfoBlockData.currencyRate,
                        commission = paymentInfoBlockData.commission
                    )
                )
            )
        }

        openConfirmPayment()
        // keyboardController may be null; focus is still cleared in that case.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
