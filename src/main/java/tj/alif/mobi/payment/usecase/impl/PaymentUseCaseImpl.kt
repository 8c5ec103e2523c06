/*
 * Builds a single payment confirmation row from the bonus percentage of the limit profile matching
 * the locally stored user profile. The config repository flow drives it. Each successful response
 * is matched against the profile from the DAO and turned into a one-item list. Other responses
 * produce nothing.
 */
package tj.alif.mobi.payment.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.payment.usecase.PaymentUseCase

internal class PaymentUseCaseImpl @Inject constructor(
    private val configRepository: ConfigRepository,
    private val profileDao: ProfileDao
): PaymentUseCase {

    /**
     * Each upstream emission yields at most one list, and all upstream work runs on
     * Dispatchers.Default because of flowOn.
     */
    override fun getProfileLimits(): Flow<ArrayList<PaymentConfirmationData>> = flow {
        configRepository.getLimitProfiles().collect { response ->
            if (response is Resource.Success) {
                // Returning from collect skips only this response, so later successful responses
                // are still handled.
                val currentProfile = profileDao.getProfile() ?: return@collect
                // Falls back to the first limits profile when none matches the user's profile
                val limitsProfile = response.model?.find { it.id.toLong() == currentProfile.limitsProfileId }
                    ?: response.model?.firstOrNull() ?: return@collect

                // The list always holds exactly one entry labelled limits, whose value is the
                // string form of bonusPercentage.
                val arrayList = arrayListOf(
                    PaymentConfirmationData(
                    label = "limits",
                    value = limitsProfile.bonusPercentage.toString()
                )
                )

                emit(arrayList)
            }
        }
    }.flowOn(Dispatchers.Default)

}
