/*
 * Declares operations for storing and uploading an identification picture, checking identification
 * for installments, and sending installment data.
 */
package tj.alif.mobi.feature.uz.myid.usecases

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface MyIdUseCase {
    suspend fun checkIdentificationPictureAndUpload()
    fun identificationInInstallment(jsonObject: JSONObject): Flow<Boolean>
    suspend fun saveIdentificationPicture(image: ByteArray)
    fun sendToData(): Flow<Unit>
}
