/*
 * Runs a ForceReCaptchaFlow for the SDK client id and the view model's repository on the IO
 * dispatcher. Upstream errors go through ErrorEmitter, and each result is handed to a new
 * ScanStateCollector for the view model.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ScreenDataLoader(private val viewModel: IdentificationViewModel) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        // flowOn moves only the upstream steps (the flow body and catch) to IO, while collection
        // stays in the caller's context.
        flow(ForceReCaptchaFlow(SdkSettings.clientId, repository))
            .catch(ErrorEmitter())
            .flowOn(Dispatchers.IO)
            .collectLatest { ScanStateCollector(viewModel)(it as IdentificationResult) }
    }
}
