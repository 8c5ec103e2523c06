/*
 * Declares the pin-reset operations: two identification calls that each return a Flow of
 * Resource-wrapped results, and a suspending sign-out.
 */
package tj.alif.mobi.domain.usecase.auth

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.auth.ResetPinPayload

interface ResetPinUseCase {

    fun actionIdentification(params: JSONObject): Flow<Resource<AuthModel>>

    fun checkIdentification(phone: String): Flow<Resource<ResetPinPayload>>

    suspend fun signOut()
}
