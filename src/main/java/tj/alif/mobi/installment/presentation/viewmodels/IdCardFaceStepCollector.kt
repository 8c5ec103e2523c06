/*
 * Turns each Success arriving from a step-status flow into an update of the view model's
 * id-card-face step state, raising it to at least Enabled; the Success payload itself is never
 * read.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

internal class IdCardFaceStepCollector(private val model: InstallmentIdentificationViewModel) :
    FlowCollector<SendIdentificationDocStepStatus.Success> {

    override suspend fun emit(value: SendIdentificationDocStepStatus.Success) {
        // The step becomes at least enabled, keeping any higher current state
        val status = SendIdentificationDocStepStatus.Enabled.takeMax(model.idCardFaceStepState.value)
        // The current state is read before this switch, on the caller's dispatcher; only the emit
        // is done on Main.
        withContext(Dispatchers.Main) {
            model._idCardFaceStepState.emit(status)
        }
    }
}
