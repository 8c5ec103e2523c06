/*
 * Posts the new email as JSON to the profile email endpoint. When the body code is 200, the cached
 * profile takes the new address, marked unverified, and Success wraps the reply. Otherwise Error
 * carries the body's message.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

private suspend fun TjProfileRepositoryImpl.saveEmail(collector: FlowCollector<Resource<InfoModel>>, email: String) {
    val json = JSONObject().apply {
        put("email", email)
    }.toJsonRequestBody()

    val url = Networking.getProfileUrlPath("profile/email")
    val body = profileApi.saveEmail(url, json).body()
    if (body != null && body.code == 200) {
        val profile = profileDao.getProfile()
        profile?.apply {
            this.email = email
            // A newly set address has not been confirmed yet.
            emailVerified = false
        }
        profile?.let { profileDao.insertProfile(it) }
        collector.emit(Resource.Success(body))
    } else {
        collector.emit(Resource.Error(body?.message.toString()))
    }
}
