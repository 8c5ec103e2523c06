/*
 * Sends identification requests to the profile API: each method posts a JSON body to a path built
 * by Networking.getProfileUrlPath, awaits the call and returns the response body, which may be
 * null.
 */
package tj.alif.mobi.domain.data.auth

import javax.inject.Inject

import org.json.JSONObject

import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.auth.ResetPinModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ProfileApi

class AuthRepositoryImpl @Inject constructor(
    private val profileApi: ProfileApi
) : AuthRepository {

    override suspend fun checkIdentification(phone: String): ResetPinModel? = profileApi
        .checkIdentifications(Networking.getProfileUrlPath("identifications/action/check"),
            JSONObject().apply {
                // The check request carries only the phone number, under the key phone.
                put("phone", phone)
            }.toJsonRequestBody())
        .await().body()


    /**
     * params is forwarded unchanged as the request body, so the caller must supply every field
     * this endpoint needs.
     */
    override suspend fun actionIdentification(params: JSONObject): AuthModel? = profileApi
        .checkIdentificationsAction(Networking.getProfileUrlPath("identifications/action"),
            params.toJsonRequestBody())
        .await().body()

}
