/*
 * Exposes three QR lookups as cold flows. The Atto and EMV lookups map a response to a single
 * ResultData using one shared rule: code 200 plus a non-null payload. The plain QR lookup passes
 * the repository model through as-is. Both repository-backed QR lookups switch to Dispatchers.IO,
 * but the Atto lookup runs in the collector's context.
 */
package tj.alif.mobi.showqr.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.payment.NewQRPayload
import tj.alif.mobi.core.model.payment.QRModel
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.domain.data.atto.AttoRepository
import tj.alif.mobi.showqr.data.repositories.QrRepository
import tj.alif.mobi.showqr.domain.usecases.QrUseCase

class QrUseCaseImpl @Inject constructor(
    private val qrRepository: QrRepository,
    private val attoRepository: AttoRepository,
) : QrUseCase {
    /**
     * There is no flowOn here, so the collector must already be on a suitable dispatcher for the
     * repository call.
     */
    override fun getAttoInfoQR(terminalID: String): Flow<ResultData<AttoInfoQRPayload>> = flow {
        val response: BaseResponse<AttoInfoQRPayload>? = attoRepository.getAttoInfoQR(terminalID)
        if (response != null && response.code == 200 && response.payload != null) {
            emit(ResultData.success(response.payload!!))
        } else {
            emit(ResultData.error(Exception(response?.message ?: "")))
        }
    }

    override fun getEmvQRInfo(
        src: String,
        terminalId: String,
        billNUmber: String,
    ): Flow<ResultData<NewQRPayload>> =
        flow {
            val model = qrRepository.getEmvQRInfo(
                src = src,
                terminalId = terminalId,
                billNUmber = billNUmber
            )
            // A null model, any code other than 200, or a missing payload all produce an Error.
            // Its message is empty when the model is null.
            if (model != null && model.code == 200 && model.payload != null) {
                emit(ResultData.success(model.payload!!))
            } else {
                emit(ResultData.error(Exception(model?.message ?: "")))
            }
        }.flowOn(Dispatchers.IO)

    override fun getQrInfo(path: String): Flow<QRModel> = flow {
        // A null result emits nothing. The flow then completes with no value and no error, so
        // collectors cannot tell it apart from an empty lookup.
        qrRepository.getQrData(path = path)?.let { emit(it) }
    }.flowOn(Dispatchers.IO)
}
