/*
 * Tracks two alternative identification tracks, passport and ID card, each with a first and a
 * second step whose statuses live in state flows. The init block starts four collectors. Two of
 * them watch each first step and, when it reaches Success, recompute the matching second step with
 * takeMax. The other two combine each track's pair of statuses and rewrite one shared
 * button-visibility flag, also reading the other track's current values. Identification files and
 * the upload file type are held as resources that start in Loading.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.alif.mobi.common.PassportWithMyId
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.core.model.identification.InstallmentUploadFileTypeModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository

/**
 * IoDispatcher runs the two collectors that unlock second steps, but their writes still switch to
 * the main dispatcher.
 */
class InstallmentIdentificationMyIdViewModel(
    private val IoDispatcher: CoroutineDispatcher,
    private val installmentIdentificationRepo: InstallmentIdentificationRepository,
) : ViewModel() {

    /**
     * Passport first step starts Enabled so the user can begin there; its second step stays
     * Disabled until this one emits Success.
     */
    private val _passportFirstStepState = MutableStateFlow<SendIdentificationDocStepStatus>(
        SendIdentificationDocStepStatus.Enabled
    )
    val passportFirstStepState: StateFlow<SendIdentificationDocStepStatus> = _passportFirstStepState

    private val _passportSecondStepState = MutableStateFlow<SendIdentificationDocStepStatus>(
        SendIdentificationDocStepStatus.Disabled
    )
    val passportSecondStepState: StateFlow<SendIdentificationDocStepStatus> = _passportSecondStepState

    /**
     * ID card first step also starts Enabled, so both tracks are open at once and either can
     * complete the flow.
     */
    private val _idCardFirstStepState = MutableStateFlow<SendIdentificationDocStepStatus>(
        SendIdentificationDocStepStatus.Enabled
    )

    /**
     * A Compose state rather than a flow, starting as Loading until a result is assigned;
     * internal, so code in the same module can write it.
     */
    internal val _identificationFiles =
        mutableStateOf<Resource<InstallmentIdentificationFiles>>(Resource.Loading())

    val idCardFirstStepState: StateFlow<SendIdentificationDocStepStatus> = _idCardFirstStepState

    /**
     * Internal and mutable, so code in the same module can set the second step directly, not only
     * through the first step's Success.
     */
    internal val _idCardSecondStepState = MutableStateFlow<SendIdentificationDocStepStatus>(
        SendIdentificationDocStepStatus.Disabled
    )

    /**
     * Starts false because no step is Success at first; it is written only by the two combine
     * collectors in init.
     */
    internal val _isBtnVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isBtnVisible: StateFlow<Boolean> = _isBtnVisible
    val idCardSecondStepState: StateFlow<SendIdentificationDocStepStatus> = _idCardSecondStepState

    /**
     * Holds the upload file type result, Loading until it is set.
     */
    internal val _sendFileType: MutableStateFlow<Resource<InstallmentUploadFileTypeModel>> =
        MutableStateFlow(
            Resource.Loading()
        )

    init {
        viewModelScope.launch(IoDispatcher) {
            _passportFirstStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    // Enabled.takeMax receives the current second-step value, so what the second
                    // step already holds takes part in the new status.
                    val secondStepStatus =
                        SendIdentificationDocStepStatus.Enabled.takeMax(passportSecondStepState.value)
                    // The status is computed on the IO dispatcher, but the emission switches to
                    // Main, so every write to the step flows happens on the main thread.
                    withContext(Dispatchers.Main) {
                        _passportSecondStepState.emit(secondStepStatus)
                    }
                }
        }

        viewModelScope.launch(IoDispatcher) {
            // Same unlocking rule for the ID card: each Success of the first step recomputes the
            // second step from its current value.
            _idCardFirstStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val secondStepStatus =
                        SendIdentificationDocStepStatus.Enabled.takeMax(idCardSecondStepState.value)
                    withContext(Dispatchers.Main) {
                        _idCardSecondStepState.emit(secondStepStatus)
                    }
                }
        }
        // Launched without a dispatcher, so it uses viewModelScope's main dispatcher and the flag
        // writes stay on the main thread.
        viewModelScope.launch {
            // The button is visible when both steps of either track are Success.
            combine(
                passportFirstStepState,
                passportSecondStepState
            ) { passportFirstStepState, passportSecondStepState ->
                PassportWithMyId(passportFirstStepState, passportSecondStepState)
            }.collect { id ->
                _isBtnVisible.value = id.firstItem is SendIdentificationDocStepStatus.Success
                        && id.secondItem is SendIdentificationDocStepStatus.Success
                        || idCardFirstStepState.value is SendIdentificationDocStepStatus.Success
                        && idCardSecondStepState.value is SendIdentificationDocStepStatus.Success
            }
        }
        // Same rule for the ID card. Both collectors write the same flag, and each also checks the
        // other track, so a complete track keeps it set.
        viewModelScope.launch {
            // Example: if both passport steps are Success, the flag is true. If the ID card then
            // changes to Enabled and Disabled, this collector recomputes the flag, and the
            // passport check keeps it true.
            combine(
                idCardFirstStepState,
                idCardSecondStepState
            ) { idCardFirstStepState, idCardSecondStepState ->
                PassportWithMyId(idCardFirstStepState, idCardSecondStepState)
            }.collect { id ->
                _isBtnVisible.value = id.firstItem is SendIdentificationDocStepStatus.Success
                        && id.secondItem is SendIdentificationDocStepStatus.Success
                        || passportFirstStepState.value is SendIdentificationDocStepStatus.Success
                        && passportSecondStepState.value is SendIdentificationDocStepStatus.Success
            }
        }
    }


}
