package tj.alif.mobi.showqr.presentation.screens.bml

import android.content.Context
import tj.alif.mobi.showqr.presentation.intent.BmlIntent

/**
 * Действие при смене способа оплаты
 *
 * @param eventDispatcher Обработчик событий для обновления состояния
 * @param index Индекс выбранной карты
 * @param context Контекст приложения
 */
internal class ChangePaymentAction(
    private val eventDispatcher: (BmlIntent) -> Unit,
    private val index: Int,
    private val context: Context
) : () -> Unit {
    /**
     * The index and context are fixed when this object is built, so the intent always names that
     * card position, even if the list changes later.
     */
    override fun invoke() {
        eventDispatcher(BmlIntent.ChangePaymentMethod(index, context))
    }
}
