/*
 * Loads installment details and penalties from the repository and tracks the download state of an
 * installment act, keeping each in its own state flow for the UI. Each public method collects a
 * flow in viewModelScope and writes every emission into the matching MutableStateFlow. The UI
 * reads read-only StateFlow views of these. Details are fetched only until a Success has been
 * stored; penalties are refetched on every call.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.core.database.di.IoDispatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentPenalty
import tj.alif.mobi.installment.data.repository.InstallmentCreditRepository
import tj.alif.mobi.installment.domain.InstallmentActUseCase
import tj.alif.mobi.installment.presentation.viewmodels.uistates.DownloadActState

@HiltViewModel
class InstallmentCreditViewModel @Inject constructor(
    @IoDispatcher private val IoDispatcher: CoroutineDispatcher,
    private val installmentCreditRepository: InstallmentCreditRepository,
    private val actUseCase: InstallmentActUseCase
) : ViewModel() {

    /**
     * Internal visibility lets other code in this module write details directly; starts as Empty
     * until the first emission.
     */
    internal val _installmentDetails =
        MutableStateFlow<Resource<Installment>>(Resource.Empty())
    private val _installmentPenalty = MutableStateFlow<Resource<List<InstallmentPenalty>>>(
        Resource.Empty()
    )
    /**
     * Exposes the mutable flow typed as StateFlow, so callers outside the module cannot emit into
     * it.
     */
    val installmentDetail: StateFlow<Resource<Installment>>
        get() = _installmentDetails
    val installmentPenalty: StateFlow<Resource<List<InstallmentPenalty>>>
        get() = _installmentPenalty
    /**
     * Starts with DownloadActState defaults; later changes happen only through copy inside update.
     */
    private val _uiActDownloadState = MutableStateFlow(DownloadActState())
    val uiActDownloadState: StateFlow<DownloadActState> = _uiActDownloadState

    /**
     * Each call starts a separate collection; overlapping calls all write the same state, and
     * update retries its lambda so concurrent changes are not lost.
     */
    fun downLoadAct(applicationId: Int) {
        // launchIn ties the collection to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        actUseCase(applicationId)
            .onEach { actResponse ->
                when (actResponse) {
                    is Resource.Loading -> _uiActDownloadState.update {
                        // Loading only raises the flag; a previous error or download result stays
                        // visible.
                        it.copy(
                            isLoading = true
                        )
                    }

                    is Resource.Success -> _uiActDownloadState.update {
                        // copy keeps fields not named here; an earlier error is reset to its
                        // default on Success; actUrl becomes null when the model is null.
                        it.copy(
                            isLoading = false,
                            isDownLoaded = actResponse.model?.contract,
                            error = DownloadActState().error
                        )
                    }

                    else -> _uiActDownloadState.update {
                        // Any non-Loading, non-Success resource, Empty included, ends loading and
                        // stores its message as text.
                        it.copy(
                            isLoading = false,
                            error = actResponse.message.toString()
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun getInstallmentCreditDetails(creditId: Int) {
        viewModelScope.launch(IoDispatcher) {
            // Details already loaded; skip reloading
            if (installmentDetail.value is Resource.Success)
                return@launch

            // The Success check runs before collecting, so two quick calls can both fetch; Loading
            // or failed results do not block a retry.
            installmentCreditRepository.getInstallmentCreditDetails(creditId)
                .collect(object : FlowCollector<Resource<Installment>> {
                    override suspend fun emit(value: Resource<Installment>) {
                        // StateFlow drops an emission equal to the current value, so repeated
                        // identical resources reach collectors once.
                        _installmentDetails.emit(value)
                    }

                })
        }
    }

    fun getInstallmentPenalty(creditId: Int) {
        // Unlike details, there is no guard here: every call refetches and replaces the stored
        // penalties.
        viewModelScope.launch(IoDispatcher) {
            installmentCreditRepository
                .getInstallmentCreditPenalty(creditId)
                .collect(object : FlowCollector<Resource<List<InstallmentPenalty>>> {
                    override suspend fun emit(value: Resource<List<InstallmentPenalty>>) {
                        _installmentPenalty.emit(value)
                    }
                })
        }
    }

}
