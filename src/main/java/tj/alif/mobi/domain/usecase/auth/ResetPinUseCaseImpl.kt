/*
 * Implements pin reset by wrapping AuthRepository calls in cold flows that each emit exactly one
 * Resource. Response codes and payload flags decide between Success, Empty and Error. Each
 * collection of a returned flow repeats the repository call. Sign-out clears ConfigRepository data
 * and overwrites the token and pin kept in the injected SharedPreferences.
 */
package tj.alif.mobi.domain.usecase.auth

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.auth.ResetPinPayload
import tj.alif.mobi.domain.data.auth.AuthRepository
import tj.alif.mobi.domain.data.config.ConfigRepository

class ResetPinUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val configRepository: ConfigRepository,
    private val defaultPrefs: SharedPreferences,
) : ResetPinUseCase {

    override fun actionIdentification(params: JSONObject): Flow<Resource<AuthModel>> {
        return flow {
            val result = authRepository.actionIdentification(params)
            // Both 1628 and 200 count as success; any other code, or a null result, leads to
            // Error.
            if (result?.code == 1628 || result?.code == 200) {
                emit(Resource.Success(result))
            } else {
                // A null result yields code -1, so collectors always receive a numeric code.
                emit(Resource.Error(result?.message.toString(), result?.code ?: -1))
            }
        }
    }

    override fun checkIdentification(
        phone: String
    ): Flow<Resource<ResetPinPayload>> {
        return flow {
            val result = authRepository.checkIdentification(phone)
            if (result?.code == 200 && result.payload != null) {
                val payload = result.payload!!
                // Success needs at least one of the three flags to be true; for example, isDevice
                // false, isEmail true and isPassportId false still emits the payload.
                if (payload.isDevice || payload.isEmail || payload.isPassportId) {
                    emit(Resource.Success(payload))
                } else {
                    // No identification method is available for this phone
                    emit(Resource.Empty())
                }
            } else {
                // Unlike actionIdentification, this Error carries no code; it covers both non-200
                // responses and a 200 response whose payload is null.
                emit(Resource.Error(result?.message.toString()))
            }
        }
    }

    override suspend fun signOut() {
        // The steps run in order: profile removal, then deleteAll, then the two preference writes;
        // if a repository call throws, the later preference writes do not run.
        configRepository.deleteProfile()
        configRepository.deleteAll()
        defaultPrefs.authToken = ""
        defaultPrefs.pinCode = ""
    }
}
