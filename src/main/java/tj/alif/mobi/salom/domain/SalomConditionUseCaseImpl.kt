/*
 * Implements the conditions contract two ways: a one-shot remote fetch turned into a Resource, and
 * a DataStore stream of stored conditions decoded from JSON by a converter.
 */
package tj.alif.mobi.salom.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.model.installment.SalomConditionsPayload
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel

class SalomConditionUseCaseImpl @Inject constructor(
    private val salomRepository: SalomRepository,
    private val dataStore: DataStore<Preferences>
) : SalomConditionUseCase {

    private val salomConverter = SalomConverter()

    override fun getSalomConditions(id: String): Flow<Resource<SalomConditionsPayload>> = flow {
        val conditions = salomRepository.getServiceConditions(id)
        // Success needs a response, a code of 200 and a payload; any other case, including a null
        // response, emits a single Error.
        if (conditions != null && conditions.code == 200 && conditions.payload != null) {
            emit(Resource.Success(conditions.payload!!))
        } else {
            emit(Resource.Error(conditions?.message.toString()))
        }
    }

    /**
     * Emits again whenever the preferences change, decoding the stored string each time.
     */
    override fun getSalomdata(): Flow<List<SalomConditionScreenModel>?> = dataStore.data.map {
        salomConverter.jsonToList(it[PrefrencesKeys.SALOM_CONDITIONS].toString())
    }
}
