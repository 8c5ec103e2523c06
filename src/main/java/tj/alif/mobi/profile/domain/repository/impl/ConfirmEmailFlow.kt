/*
 * Posts the OTP as the JSON field "code" to the email-confirm path and emits the outcome as a
 * Resource. A body with code 200 marks any cached profile email-verified, saves it, and emits
 * Success; anything else emits Error.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal class ConfirmEmailFlow(
    private val otp: Int,
    private val repository: ProfileRepositoryImpl,
) {

    suspend operator fun FlowCollector<Resource<InfoModel>>.invoke() {
        val paramObj = JSONObject().also { it.put("code", otp) }

        val response = repository.profileApi.confirmEmail(
            urlStr = Networking.getProfileUrlPath("profile/email/confirm"),
            body = paramObj.toJsonRequestBody()
        ).body()

        when {
            // A null body also falls to the else branch, where the message is the string "null".
            response != null && response.code == 200 -> {
                val profile = repository.profileDao.getProfile()
                profile?.emailVerified = true
                profile?.let { repository.profileDao.insertProfile(it) }
                emit(Resource.Success(response))
            }

            else -> emit(Resource.Error(message = response?.message.toString()))
        }
    }
}
