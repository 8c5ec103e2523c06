/*
 * Builds the user's identification state from profile data, falling back to the status of the
 * remote identification application, and reads the remote identification UI blocks from app config
 * for the current country. Both methods return cold flows that emit Loading first. The status flow
 * calls the status-check endpoint only when the profile's limits profile id maps to no identified
 * level.
 */
package tj.alif.mobi.feature.tj.identification.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.salom.IdentificationStatus
import tj.alif.mobi.core.model.salom.IdentificationStatus.Anonymous
import tj.alif.mobi.core.model.salom.IdentificationStatus.ApplicationIncomplete
import tj.alif.mobi.core.model.salom.IdentificationStatus.ApplicationPending
import tj.alif.mobi.core.model.salom.IdentificationStatus.ApplicationRejected
import tj.alif.mobi.core.model.salom.IdentificationStatus.ApplicationSuccess
import tj.alif.mobi.core.model.salom.IdentificationStatus.MaximumIdentified
import tj.alif.mobi.core.model.salom.IdentificationStatus.OfficeIdentified
import tj.alif.mobi.core.model.salom.IdentificationStatus.OnlineIdentified
import tj.alif.mobi.core.model.salom.IdentificationStatus.Unknown
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository

internal class OnlineIdentificationRepositoryImpl constructor(
    private val profileRepository: IProfileRepository,
    private val configRepository: ConfigRepository,
    private val identificationApi: IdentificationApi,
    private val profileApi: ProfileApi
) : IOnlineIdentificationRepository {
    override fun getIdentificationStatus() = flow<Resource<IdentificationStatus>> {
        emit(Resource.Loading())
        var applicationResult: IdentificationStatus? = null
        // If getProfile() returns null, the collect is skipped and the flow ends after Loading.
        profileRepository.getProfile()?.collect {
            if (it != null && it.code == 200) {
                val limitsProfileId = it.profileData?.limitsProfileId
                // Example: limitsProfileId 2 gives OnlineIdentified and the remote check is
                // skipped; 3 or null gives null and falls through to the remote check.
                applicationResult = when (limitsProfileId) {
                    1 -> OfficeIdentified()
                    2 -> OnlineIdentified()
                    4 -> MaximumIdentified()
                    else -> null
                }

                if (applicationResult != null)
                    // The !! is needed because applicationResult is a local var changed inside the
                    // lambda, so Kotlin cannot smart-cast it.
                    emit(Resource.Success(applicationResult!!))

            } else {
                // A null response produces the text "null" here, since toString is called on a
                // null message.
                emit(Resource.Error(it?.message.toString())); return@collect
            }

            // profile is already identified
            if (applicationResult != null)
                // Returns from this emission's handling only; collect keeps running for any later
                // profile emissions.
                return@collect

            // otherwise, check the remote identification status
            profileApi.checkIdentificationStatusAsync(Networking.getProfileUrlPath("remoteIdentification/status/check"))
                .await().also { response ->
                    response.body().let { body ->
                        if (body != null && body.code == 200) {
                            // Statuses other than the four known strings become Unknown; a missing
                            // Rejected comment becomes an empty string.
                            applicationResult = when (body.payload?.status) {
                                "Pending" -> ApplicationPending()
                                "Rejected" -> ApplicationRejected(body.payload?.comment ?: "")
                                "Success" -> ApplicationSuccess()
                                "Incomplete" -> ApplicationIncomplete()
                                else -> Unknown()
                            }
                            emit(Resource.Success(applicationResult!!))
                        } else if (body?.code == 404) {
                            // A 404 body is reported as a successful Anonymous status, not as an
                            // error.
                            emit(Resource.Success(Anonymous()))
                        } else {
                            emit(Resource.Error(body?.message ?: "Error"))
                        }
                    }
                }
        }

    }

    /**
     * Emits Success with the config's remoteIdentification list, Empty when that list is null, or
     * Error with the config message; a null getAppData result ends the flow after Loading.
     */
    override fun getUiData() = flow<Resource<List<UiBodiesModel>?>> {
        emit(Resource.Loading())
        configRepository.getAppData(SettingsHelper.countryCode)?.run {
            if (code == 200 && payload != null) {
                // Plain let rather than ?.let, so a null list still enters the block and becomes
                // Empty.
                payload?.ui?.remoteIdentification.let {
                    if (it == null) {
                        emit(Resource.Empty())
                    } else {
                        emit(Resource.Success(it))
                    }
                }
            } else {
                emit(Resource.Error(message))
            }
        }
    }
}
