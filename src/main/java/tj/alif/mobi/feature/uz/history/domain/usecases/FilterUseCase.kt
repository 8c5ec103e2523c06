/*
 * Contract that exposes the available history filters as a flow of FilterDto lists.
 */
package tj.alif.mobi.feature.uz.history.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.history.data.model.FilterDto

interface FilterUseCase {
    fun getFilterTypes(): Flow<List<FilterDto>>
}
