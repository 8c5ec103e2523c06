/*
 * Looks up QR payment data through the QR API on the IO dispatcher. EMV lookups post a JSON body
 * built from the scanned string, terminal and bill number, while path lookups pass the path as is.
 */
package tj.alif.mobi.showqr.domain.repositories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject
import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.payment.QRModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.AttoApi
import tj.alif.mobi.core.network.retrofit.QrApi
import tj.alif.mobi.showqr.data.repositories.QrRepository

class QrRepositoryImpl @Inject constructor(
    private val qrApi: QrApi,
    private val attoApi: AttoApi
) : QrRepository {

    override suspend fun getEmvQRInfo(
        src: String,
        terminalId: String?,
        billNUmber: String?
    ): NewQRModel? =
        withContext(Dispatchers.IO) {
            val obj = JSONObject().apply {
                put("crc", src)
                // org.json drops a key whose value is null, so a missing or non-numeric terminal
                // id such as "12a" omits terminalId entirely, while "42" sends the number 42.
                put("terminalId", terminalId?.toIntOrNull())
                // A null bill number is sent as an empty string instead of being dropped.
                put("billNumber", billNUmber ?: "")
            }

            val body: RequestBody = obj.toJsonRequestBody()

            qrApi.getEmvQRDataAsync(body).await().body()
        }

    override suspend fun getQrData(path: String): QRModel? =
        withContext(Dispatchers.IO) {
            qrApi.getQRDataAsync(path).await().body()
        }
}
