/*
 * Sends the remote identification request for the view model's requestUrl and passes each non-null
 * Resource to RemoteIdentificationCollector, which sets completion state and error.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.filterNotNull

internal class RemoteIdentificationRequest(
    private val viewModel: SendIdentificationDocsViewModel
) {
    suspend operator fun invoke() {
        // The call suspends until the repository flow completes.
        viewModel.repository
            .requestRemoteIdentification(
                viewModel.requestUrl
            )
            .filterNotNull()
            .collect(
                RemoteIdentificationCollector(viewModel)
            )
    }
}
