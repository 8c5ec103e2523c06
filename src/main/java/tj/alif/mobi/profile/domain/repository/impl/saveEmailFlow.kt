/*
 * Sends the new email to the profile endpoint and emits Success with the reply body when its code
 * is 200, otherwise Error with the reply's message.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal suspend fun saveEmailFlow(
    email: String,
    repo: ProfileRepositoryImpl,
    collector: FlowCollector<Resource<InfoModel>>
) {
    val params = JSONObject().apply {
        put("email", email)
    }
    val response = repo.profileApi.saveEmail(
        url = Networking.getProfileUrlPath("profile/email"),
        params = params.toJsonRequestBody()
    )
    val body = response.body()
    // The code inside the body decides success, and a missing body takes the error branch.
    if (body != null && body.code == 200) {
        val profile = repo.profileDao.getProfile()
        profile?.email = email
        profile?.emailVerified = false
        // With no cached profile, Success is still emitted but nothing is stored.
        if (profile != null) {
            repo.profileDao.insertProfile(profile)
        }
        collector.emit(Resource.Success(body))
    } else {
        collector.emit(Resource.Error(message = body?.message.toString()))
    }
}
