/*
 * Declares three QR lookups: one by path, one by EMV source, terminal and bill number, and one by
 * terminal id. Only the last two wrap their results in ResultData.
 */
package tj.alif.mobi.showqr.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.payment.NewQRPayload
import tj.alif.mobi.core.model.payment.QRModel

interface QrUseCase {
    fun getQrInfo(path: String): Flow<QRModel>
    fun getEmvQRInfo(src: String, terminalId: String, billNUmber: String): Flow<ResultData<NewQRPayload>>
    fun getAttoInfoQR(terminalID: String) : Flow<ResultData<AttoInfoQRPayload>>
}
