/*
 * Moves the ID-card address step state forward whenever a Success status arrives. The incoming
 * value's contents are ignored; only its arrival triggers the update.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

internal class IdCardAddressStepCollector(
    private val model: InstallmentIdentificationViewModel
) : FlowCollector<SendIdentificationDocStepStatus.Success> {
    /**
     * Reads the current state before switching threads and combines it with Enabled through
     * takeMax. It then emits the result on Dispatchers.Main, so the state holder is written from
     * the main thread.
     */
    override suspend fun emit(value: SendIdentificationDocStepStatus.Success) {
        val newStatus = SendIdentificationDocStepStatus.Enabled.takeMax(model.idCardAddressState.value)

        withContext(Dispatchers.Main) {
            model._idCardAddressState.emit(newStatus)
        }
    }
}
