/*
 * Implements the phone-number change use case by forwarding each call directly to
 * ProfileRepository. The repository's flows are returned unchanged, so any loading, error or
 * success states come from the repository itself.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.ChangeMobiNumberUseCase

class ChangeMobiNumberUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
) : ChangeMobiNumberUseCase {
    override fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>> =
        repository.changeMobiNumber(body)

    /**
     * Supplies the list of countries available when changing the number, again passed through from
     * the repository.
     */
    override fun getCountriesForChangeNumber(): Flow<Resource<List<CountriesForChangeNumber>>> =
        repository.getCountriesForChangeNumber()
}
