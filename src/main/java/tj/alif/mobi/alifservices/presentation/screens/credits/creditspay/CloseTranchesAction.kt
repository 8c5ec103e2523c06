package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import kotlinx.coroutines.Job

/**
 * Обработчик события закрытия списка транша
 * @param closeListTranches корутина метод для закрытия списка транша
 */
internal class CloseTranchesAction(private val closeListTranches: () -> Job) : () -> Unit {
    /**
     * Этот метод закрывает список транша, запустив соответствующую корутину.
     */
    override fun invoke() {
        // The returned Job is dropped, so callers cannot wait for or cancel the close.
        closeListTranches()
    }
}
