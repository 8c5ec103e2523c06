package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.TransferData

internal class TransferC2CErrorHandler {
    /**
     * No fallback TransferData is emitted; collectors never see a value here.
     */
    suspend operator fun invoke(collector: FlowCollector<TransferData>, e: Throwable) {
        // Errors are swallowed; the flow just completes.
    }
}
