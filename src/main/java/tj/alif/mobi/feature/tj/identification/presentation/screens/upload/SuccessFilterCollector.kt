/*
 * Adapts a downstream collector so that only Success completion statuses reach it, cast to T; any
 * other status is dropped without a signal. SuccessFilterFlow wraps each of its collectors in this
 * class.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocCompletionStatus

class SuccessFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<SendIdentificationDocCompletionStatus> {
    override suspend fun emit(value: SendIdentificationDocCompletionStatus) {
        if (value is SendIdentificationDocCompletionStatus.Success) {
            collector.emit(value as T)
        }
    }
}
