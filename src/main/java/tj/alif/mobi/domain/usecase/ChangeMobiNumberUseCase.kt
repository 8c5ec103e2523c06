/*
 * Exposes the phone-number change to callers: the list of countries and the change request. Both
 * are Flows of Resource, with the same signatures as in ProfileRepository.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber

interface ChangeMobiNumberUseCase {
    fun getCountriesForChangeNumber(): Flow<Resource<List<CountriesForChangeNumber>>>
    fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>>
}
