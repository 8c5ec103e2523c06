/*
 * Declares profile operations: loading and caching profile data, language and theme settings, and
 * identification-picture handling. Several getters return a nullable Flow, so callers must check
 * for null before collecting.
 */
package tj.alif.mobi.domain.data.profile

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData

interface IProfileRepository {

    fun loadProfile(): Flow<Unit>

    fun getProfile(): Flow<ProfileResultData>?

    suspend fun updateProfile()

    fun getCachedProfile(): Flow<ProfileData?>?

    fun getLanguages(): Flow<List<LanguageData>>

    suspend fun clearProfile()

    fun getCurrentThemeMode(): Flow<Int>?

    suspend fun uploadPicture(): Boolean

    suspend fun changeLanguage(lang: String)
    fun isAzo(): Flow<Boolean>

    fun hasIdentificationPicture(): Boolean

    /**
     * Takes the picture as raw bytes and emits Unit, while hasIdentificationPicture answers
     * synchronously.
     */
    fun savedIdentificationPicture(image: ByteArray): Flow<Unit>

    fun uploadIdentificationPicture(): Flow<Boolean>
}
