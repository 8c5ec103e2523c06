package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

internal class RemoteIdentificationRequest(
    private val viewModel: SendIdentificationDocsViewModel
) {
    /**
     * Suspends until the repository flow completes; each result goes to a new
     * RemoteIdentificationCollector.
     */
    suspend operator fun invoke() {
        viewModel.repository
            .requestRemoteIdentification(
                viewModel.requestUrl
            )
            .collect(
                RemoteIdentificationCollector(viewModel)
            )
    }
}
