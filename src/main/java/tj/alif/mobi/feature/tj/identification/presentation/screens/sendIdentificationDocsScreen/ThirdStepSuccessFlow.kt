package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток [Flow], который пропускает только успешные статусы [SendIdentificationDocStepStatus.Success].
 *
 * Используется для активации третьего шага.
 */
internal class ThirdStepSuccessFlow(
    private val upstream: Flow<SendIdentificationDocStepStatus>,
) : Flow<SendIdentificationDocStepStatus.Success> {
    /**
     * Each collect subscribes to upstream anew and wraps the caller's collector; it finishes only
     * when upstream finishes.
     */
    override suspend fun collect(
        collector: FlowCollector<SendIdentificationDocStepStatus.Success>
    ) {
        upstream.collect(
            ThirdStepSuccessCollector(collector)
        )
    }
}
