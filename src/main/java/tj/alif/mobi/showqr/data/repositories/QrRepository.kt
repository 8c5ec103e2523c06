/*
 * Declares suspend lookups of QR payment data, either from EMV fields or from a path.
 */
package tj.alif.mobi.showqr.data.repositories

import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.payment.QRModel

interface QrRepository {
    suspend fun getEmvQRInfo(src: String, terminalId: String?, billNUmber: String?): NewQRModel?

    suspend fun getQrData(path: String): QRModel?
}
