package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.transfer.FrequentTransferData

internal class CachedTopTransfersErrorHandler {
    /**
     * Emits no cached fallback list; the collector receives nothing here.
     */
    suspend operator fun invoke(collector: FlowCollector<List<FrequentTransferData>>, e: Throwable) {
        // Errors are swallowed; the flow just completes.
    }
}
