package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Отфильтровывает статусы из [Flow] для передачи только успешных состояний [SendIdentificationDocStepStatus.Success].
 *
 * Этот поток используется для активации второго шага.
 */
internal class SecondStepSuccessFlow(
    private val upstream: Flow<SendIdentificationDocStepStatus>,
) : Flow<SendIdentificationDocStepStatus.Success> {
    /**
     * Each collect starts a new collection of upstream, filtered through a new
     * SecondStepSuccessCollector. Completes when upstream completes.
     */
    override suspend fun collect(
        collector: FlowCollector<SendIdentificationDocStepStatus.Success>
    ) {
        upstream.collect(
            SecondStepSuccessCollector(collector)
        )
    }
}
