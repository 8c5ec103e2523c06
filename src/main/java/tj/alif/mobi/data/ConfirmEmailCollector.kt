/*
 * Confirms an email with a numeric code. It posts the code as JSON to the profile API. On a 200
 * reply it sets isEmailVerified on the cached profile, saves it, and then emits the reply as a
 * Resource.
 */
package tj.alif.mobi.data

import org.json.JSONObject

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal class ConfirmEmailCollector(
    private val otp: Int,
    private val repository: TjProfileRepositoryImpl
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<InfoModel>>) {
        val json = JSONObject().apply {
            put("code", otp)
        }
        val result = repository.profileApi.confirmEmail(
            Networking.getProfileUrlPath("profile/email/confirm"),
            json.toJsonRequestBody()
        )
        val param = result.body()
        // Success needs a body whose own code field equals 200. A null body or any other code
        // takes the error branch.
        if (param != null && param.code == 200) {

            // The profile is saved before Success is emitted. When there is no cached profile, the
            // flag is skipped and nothing is written.
            val getProfile = repository.profileDao.getProfile().apply {
                this?.isEmailVerified = true
            }

            if (getProfile != null) {
                repository.profileDao.insertProfile(getProfile)
            }

            collector.emit(Resource.Success(param))
        } else collector.emit(
            Resource.Error(
                message = param?.message.toString()
            )
        )
    }

}
