package uz.myid.android.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ScreenDataLoader(private val viewModel: IdentificationViewModel2) {

    suspend operator fun invoke() {
        val repository: Repository = viewModel.getRepository()
        // Network work runs on Dispatchers.IO. collectLatest drops an unfinished state update when
        // a newer value arrives.
        flow(ForceReCaptchaFlow(SdkSettings.clientId, null, repository))
            .catch(ErrorEmitter())
            .flowOn(Dispatchers.IO)
            .collectLatest(ScanStateCollector(viewModel))
    }
}
