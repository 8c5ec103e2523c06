/*
 * Contract for sending identification documents: network calls to a given URL that report success
 * as a Flow of Resource<Boolean>, and suspending helpers that save, load and delete temporary
 * files by name.
 */
package tj.alif.mobi.feature.tj.identification.data

import java.io.File
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource

interface ISendIdentificationDocsRepository {
    fun requestRemoteIdentification(url: String): Flow<Resource<Boolean>?>

    fun uploadOnlineIdentificationFile(
        url: String,
        typeParam: String,
        file: File
    ): Flow<Resource<Boolean>?>

    suspend fun saveTemporaryFile(
        targetFileName: String,
        sourceFile: File
    ): Boolean

    suspend fun getTemporaryFile(
        fileName: String
    ): Pair<Exception?, File?>

    suspend fun deleteTemporaryFile(
        fileName: String
    ): Boolean

    fun cleanProfile()

}
