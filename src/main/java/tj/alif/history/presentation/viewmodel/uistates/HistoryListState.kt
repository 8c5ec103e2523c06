package tj.alif.history.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.history.HistoryPayload

/*** UI State для списка истории транзакций*/
data class HistoryListState(
    /** Флаг загрузки данных */
    val isLoading: Boolean = false,
    /** Сообщение об ошибке (если есть) */
    val error: String? = null,
    /** Список текущих транзакций */
    var histories: List<HistoryPayload> = emptyList(),
    /** Флаг достижения конца списка, */
    val endReached: Boolean = false,
    /** Дата последней транзакции, */
    private val lastElementDate: String = "",
    /** Активный фильтр по типу транзакции */
    private val transactionType: String = "",
    val openDialog: Boolean = false
)
