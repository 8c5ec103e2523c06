/*
 * Passes the history repository's filter flow on to callers.
 */
package tj.alif.mobi.feature.uz.history.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.feature.uz.history.data.model.FilterDto
import tj.alif.mobi.feature.uz.history.data.repository.HistoryRepository
import tj.alif.mobi.feature.uz.history.domain.usecases.FilterUseCase

internal class FilterUseCaseImpl @Inject constructor(
    private val historyRepository: HistoryRepository
) : FilterUseCase {

    /**
     * flowOn moves the repository's upstream emission onto Dispatchers.IO while the collector
     * keeps its own dispatcher, so callers can collect from the main thread.
     */
    override fun getFilterTypes(): Flow<List<FilterDto>> =
        historyRepository.getFilters().flowOn(Dispatchers.IO)
}
