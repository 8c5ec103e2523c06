package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

// Passes only Success statuses on to the downstream collector
internal class SuccessStatusFilter8Collector(
    private val downstream: FlowCollector<SendIdentificationDocStepStatus.Success>
) : FlowCollector<Any?> {
    /**
     * The smart cast from the is check lets a value typed as Any? be passed to the typed
     * downstream. The downstream emit suspends, so the upstream waits for it to finish.
     */
    override suspend fun emit(value: Any?) {
        if (value is SendIdentificationDocStepStatus.Success) {
            downstream.emit(value)
        }
    }
}
