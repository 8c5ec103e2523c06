/*
 * Declares the two suspend identification calls, each returning a nullable model that callers must
 * null-check.
 */
package tj.alif.mobi.domain.data.auth

import org.json.JSONObject

import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.auth.ResetPinModel

interface AuthRepository {
    suspend fun checkIdentification(phone: String): ResetPinModel?
    suspend fun actionIdentification(params: JSONObject): AuthModel?
}
