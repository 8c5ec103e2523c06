/*
 * Wraps the invoice repository in cold flows that run on Dispatchers.IO. Each collection makes one
 * repository call and emits a single ResultData, unless that call throws.
 */
package tj.alif.mobi.showqr.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.invoice.InvoicePayRequest
import tj.alif.mobi.showqr.data.repositories.InvoiceRepository
import tj.alif.mobi.showqr.domain.usecases.InvoiceUseCase

class InVoiceUseCaseImpl @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
) : InvoiceUseCase {

    override fun getInvoice(inVoiceId: String): Flow<ResultData<InvoiceQRPaymentPayload>> = flow {
        // emit returns Unit, so the run branch is reached only when the repository returns null.
        // That case becomes an Error with a fixed message.
        invoiceRepository.getInvoice(inVoiceId)?.let { data ->
            emit(ResultData.Success(data))
        } ?: run {
            emit(ResultData.Error(Throwable("Error")))
        }
    }.flowOn(Dispatchers.IO)


    override fun payInVoice(payRequest: InvoicePayRequest): Flow<ResultData<Unit>> = flow {
        val response = invoiceRepository.payInvoice(payRequest)
        // Only code 200 counts as success. Any other code, or a null response, emits an Error
        // whose message is null when the response itself is null.
        if (response != null && response.code == 200) {
            emit(ResultData.success(Unit))
        } else {
            emit(ResultData.Error(Throwable(response?.message)))
        }
    }.flowOn(Dispatchers.IO)
}
