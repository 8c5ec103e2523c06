/*
 * Contract for fetching service conditions by id from the remote side and for reading the locally
 * stored condition list as a stream.
 */
package tj.alif.mobi.salom.domain

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.SalomConditionsPayload
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel

interface SalomConditionUseCase {
    fun getSalomConditions(id: String): Flow<Resource<SalomConditionsPayload>>
    fun getSalomdata(): Flow<List<SalomConditionScreenModel>?>
}
