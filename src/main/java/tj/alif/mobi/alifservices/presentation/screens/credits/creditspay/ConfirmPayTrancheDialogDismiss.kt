package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.runtime.MutableState

/**
 * Обработчик закрытия диалогового окна подтверждения оплаты транша
 * @param dialogOpen состояние, представляющее флаг открытия диалога
 */
internal class ConfirmPayTrancheDialogDismiss(private val dialogOpen: MutableState<Boolean>) :
    () -> Unit {
    /**
     * Обрабатывает событие закрытия диалогового окна подтверждения оплаты транша.
     * Устанавливает значение false для данного состояния диалога,
     * что приведет к его закрытию.
     */
    override fun invoke() {
        // Writing false to the shared state closes the dialog for every composable that reads
        // dialogOpen on its next recomposition.
        dialogOpen.value = false
    }
}
