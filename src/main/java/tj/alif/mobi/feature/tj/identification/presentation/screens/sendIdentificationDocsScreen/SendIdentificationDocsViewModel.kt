/*
 * Runs a screen where the user uploads up to four identification photos, one per step, each step
 * tracked as its own status flow. The UI sends upload actions through onUploadDocAction into one
 * background collector, which posts the file through the repository and passes results to
 * UploadFileResultCollector. Collectors started in init watch each step's status and the screen
 * mode. start must be called first: it sets the document purpose that prefixes every temporary
 * file name, sets the mode and begins computing button visibility. onComplete sends the final
 * request, and clearState resets everything.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import tj.alif.mobi.core.common.OldPassport
import tj.alif.mobi.core.common.PassportCombine
import tj.alif.mobi.core.common.Quadruple
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.feature.tj.identification.data.ISendIdentificationDocsRepository

@HiltViewModel
class SendIdentificationDocsViewModel @Inject constructor(
    internal val repository: ISendIdentificationDocsRepository,
) : ViewModel() {

    /**
     * Together with isOldPassport, this picks which steps must succeed before the button shows. It
     * is read when initButton's coroutine starts, so changing it later does not switch a
     * combination that is already collecting.
     */
    var isFromCredit: Boolean = false

    /* old OldPassport version*/
    var isOldPassport: Boolean = false

    /**
     * Its name begins every temporary file name; while it is null, Kotlin's nullable string
     * concatenation makes those names begin with "null".
     */
    internal var purposeOfTheDocument: PurposeOfDocument? = null

    /**
     * Suffix shared by all four temporary file names, so a purpose named P gives PFIRST.jpg,
     * PSECOND.jpg, PTHIRD.jpg and POPTION.jpg.
     */
    internal val FILE_FORMAT = ".jpg"

    /**
     * Endpoint passed to the repository for every step's upload.
     */
    var uploadUrl = Networking.getProfileUrlPath("remoteIdentification/pictures")
    var requestUrl = Networking.getProfileUrlPath("remoteIdentification/request")

    /**
     * The step flows are internal, so classes in this module that receive this view model, such as
     * the step enablers, can reach them; the UI sees only the read-only views.
     */
    internal val _firstStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)
    internal val _secondStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)
    internal val _thirdStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)
    internal val _fourthStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    val firstStepState: StateFlow<SendIdentificationDocStepStatus> = _firstStepState
    val secondStepState: StateFlow<SendIdentificationDocStepStatus> = _secondStepState
    val thirdStepState: StateFlow<SendIdentificationDocStepStatus> = _thirdStepState
    val fourthStepState: StateFlow<SendIdentificationDocStepStatus> = _fourthStepState

    /**
     * Written only by the combinations that initButton starts.
     */
    internal val _isBtnVisible = MutableStateFlow(false)
    internal val _error = MutableStateFlow("")
    /**
     * Nothing is the only completion status under which initButton lets the button show.
     */
    internal val _completionState =
        MutableStateFlow<SendIdentificationDocCompletionStatus>(SendIdentificationDocCompletionStatus.Nothing)

    /**
     * Starts as null, which the filterNotNull in init skips until start sets a mode; as a
     * StateFlow, setting an equal mode again emits nothing.
     */
    private val modeState = MutableStateFlow<Mode?>(null)

    val isBtnVisible: StateFlow<Boolean> = _isBtnVisible
    val error: StateFlow<String> = _error
    val completionState: StateFlow<SendIdentificationDocCompletionStatus> = _completionState

    /**
     * Setting Loading before the launch hides the button at once, since visibility requires
     * Nothing; the request itself runs on the IO dispatcher.
     */
    val onComplete: () -> Unit = {
        _completionState.value = SendIdentificationDocCompletionStatus.Loading
        viewModelScope.launch(Dispatchers.IO) {
            RemoteIdentificationRequest(this@SendIdentificationDocsViewModel)()
        }
    }

    /**
     * Puts the error back to its initial value once the UI has shown it.
     */
    val onErrorShown: () -> Unit = {
        _error.value = ""
    }

    /**
     * Assigned in init because the lambda closes over the local shared flow created there.
     */
    val onUploadDocAction: (UploadDocsUiAction) -> Unit

    init {
        // A shared flow with no replay or buffer: emit suspends until the collector takes the
        // value, and an emission with no subscriber is dropped.
        val uploadDocActionStateFlow: MutableSharedFlow<UploadDocsUiAction> = MutableSharedFlow()

        onUploadDocAction = { docType ->
            viewModelScope.launch { uploadDocActionStateFlow.emit(docType) }
        }

        // One collector handles every action in turn, and handleActionUploadFile suspends until
        // its upload flow completes. A second tap therefore waits behind the first upload instead
        // of running alongside it.
        viewModelScope.launch(Dispatchers.IO) {
            uploadDocActionStateFlow.collect { uploadAction ->
                when (uploadAction) {
                    is UploadDocsUiAction.UploadFirstDoc -> handleActionUploadFile(
                        statusState = _firstStepState, uploadAction
                    )

                    is UploadDocsUiAction.UploadSecondDoc -> handleActionUploadFile(
                        statusState = _secondStepState, uploadAction
                    )

                    is UploadDocsUiAction.UploadThirdDoc -> handleActionUploadFile(
                        statusState = _thirdStepState, uploadAction
                    )

                    is UploadDocsUiAction.UploadFourthDoc -> handleActionUploadFile(
                        statusState = _fourthStepState, uploadAction
                    )
                }
            }
        }

        // A step's success enables the next step; the upload's result collector has already
        // saved its file under the purpose name, the step tag and ".jpg" (see initialData).
        viewModelScope.launch {
            // filterIsInstance passes only Success values to the enabler, so Loading or a restored
            // previous status never enables the next step.
            _firstStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect(SecondStepEnabler(this@SendIdentificationDocsViewModel))
        }

        viewModelScope.launch {
            _secondStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect(ThirdStepEnabler(this@SendIdentificationDocsViewModel))
        }

        viewModelScope.launch {
            _thirdStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect(FourthStepEnabler(this@SendIdentificationDocsViewModel))
        }

        viewModelScope.launch {
            // A new application starts over at step one; a continued one restores the saved
            // files.
            modeState.filterNotNull().collect(ModeChangeCollector(this@SendIdentificationDocsViewModel))
        }
    }
    /**
     * Runs in GlobalScope, so the deletions are not cancelled when viewModelScope is, and the call
     * returns before they finish. The four tags match those used by initialData.
     */
    internal fun deleteTemporaryFiles() {
        GlobalScope.launch(Dispatchers.IO) {
            repository.deleteTemporaryFile(
                purposeOfTheDocument?.name + "FIRST" + FILE_FORMAT
            )
            repository.deleteTemporaryFile(
                purposeOfTheDocument?.name + "SECOND" + FILE_FORMAT
            )
            repository.deleteTemporaryFile(
                purposeOfTheDocument?.name + "THIRD" + FILE_FORMAT
            )
            repository.deleteTemporaryFile(
                purposeOfTheDocument?.name + "OPTION" + FILE_FORMAT
            )
        }
    }

    /**
     * Sets the step to Loading with the chosen file, maps the action to the type tag the upload
     * expects, and collects the upload's results. previousStatus is captured first so the result
     * collector has the status to go back to.
     */
    internal suspend fun handleActionUploadFile(
        statusState: MutableStateFlow<SendIdentificationDocStepStatus>,
        action: UploadDocsUiAction
    ) {
        val previousStatus = statusState.value
        statusState.value = SendIdentificationDocStepStatus.Loading(action.file)
        val type = when (action) {
            is UploadDocsUiAction.UploadFirstDoc -> "front"
            is UploadDocsUiAction.UploadSecondDoc -> "back"
            is UploadDocsUiAction.UploadThirdDoc -> "selfie"
            is UploadDocsUiAction.UploadFourthDoc -> "option"
        }

        // filterNotNull drops null emissions, and collect suspends until the repository's flow
        // ends, which keeps the upload collector in init sequential.
        repository.uploadOnlineIdentificationFile(uploadUrl,type, action.file).filterNotNull().collect(
            UploadFileResultCollector(statusState, previousStatus, this, action)
        )
    }
    /**
     * Restores steps in order and stops at the first missing file. For example, with FIRST and
     * SECOND saved but no THIRD, steps one and two become Success and step three is left as it
     * was.
     */
    internal fun initialData() {
        viewModelScope.launch {
            val firstFile = repository.getTemporaryFile(purposeOfTheDocument?.name + "FIRST" + FILE_FORMAT).second
            if (firstFile != null && firstFile.exists()) {
                _firstStepState.value = SendIdentificationDocStepStatus.Success(firstFile)
                val secondFile = repository.getTemporaryFile(purposeOfTheDocument?.name + "SECOND" + FILE_FORMAT).second
                if (secondFile != null && secondFile.exists()) {
                    _secondStepState.value = SendIdentificationDocStepStatus.Success(secondFile)
                    val thirdFile = repository.getTemporaryFile(purposeOfTheDocument?.name + "THIRD" + FILE_FORMAT).second
                    if (thirdFile != null && thirdFile.exists()) {
                        _thirdStepState.value = SendIdentificationDocStepStatus.Success(thirdFile)
                        val fourthFile = repository.getTemporaryFile(purposeOfTheDocument?.name + "OPTION" + FILE_FORMAT).second
                        if (fourthFile != null && fourthFile.exists()) {
                            _fourthStepState.value = SendIdentificationDocStepStatus.Success(fourthFile)
                        }
                    }
                }
            } else {
                // Without a first file nothing can be restored, so every saved file is discarded
                // and the flow begins again at step one.
                deleteTemporaryFiles()
                _firstStepState.value = SendIdentificationDocStepStatus.Enabled
            }
        }

    }
    /**
     * Each call launches a new collecting coroutine, and calling it again leaves the earlier one
     * running alongside. The button needs every required step at Success and completion at
     * Nothing. Old passport from credit needs steps one to three, old passport otherwise needs one
     * to four, new passport from credit needs one and two, and new passport otherwise needs one to
     * three.
     */
    fun initButton() {
        viewModelScope.launch {
            if (isOldPassport) {
                if (isFromCredit) {
                    // Every source is a StateFlow that always holds a value, so combine emits at
                    // once and again on every change.
                    combine(
                        firstStepState,
                        secondStepState,
                        thirdStepState,
                        completionState,
                    ) { firstState, secondState, thirdState, completionState ->
                        Quadruple(firstState, secondState, thirdState, completionState)
                    }.collect { (firstState, secondState, thirdState, completionState) ->
                        _isBtnVisible.value = firstState is SendIdentificationDocStepStatus.Success && secondState is SendIdentificationDocStepStatus.Success && completionState == SendIdentificationDocCompletionStatus.Nothing && thirdState is SendIdentificationDocStepStatus.Success
                    }
                } else {
                    // The only branch that includes step four; the five values travel as an
                    // OldPassport so they can be destructured in collect.
                    combine(
                        firstStepState,
                        secondStepState,
                        thirdStepState,
                        fourthStepState,
                        completionState,
                    ) { firstState, secondState, thirdState, fourthState, completionState ->
                        OldPassport(firstState, secondState, thirdState,fourthState,completionState)
                    }.collect { (firstState, secondState, thirdState, fourthState, completionState) ->
                        _isBtnVisible.value = firstState is SendIdentificationDocStepStatus.Success && secondState is SendIdentificationDocStepStatus.Success && thirdState is SendIdentificationDocStepStatus.Success && completionState == SendIdentificationDocCompletionStatus.Nothing && fourthState is SendIdentificationDocStepStatus.Success
                    }
                }
            } else {
                if (isFromCredit) {
                    // Only steps one and two are checked here; the third and fourth flows are not
                    // combined.
                    combine(
                        firstStepState,
                        secondStepState,
                        completionState,
                    ) { firstState, secondState, completionState ->
                        PassportCombine(firstState, secondState, completionState)
                    }.collect { (firstState, secondState, completionState) ->
                        _isBtnVisible.value = firstState is SendIdentificationDocStepStatus.Success && secondState is SendIdentificationDocStepStatus.Success && completionState == SendIdentificationDocCompletionStatus.Nothing
                    }
                } else {
                    combine(
                        firstStepState,
                        secondStepState,
                        thirdStepState,
                        completionState,
                    ) { firstState, secondState, thirdState, completionState ->
                        Quadruple(firstState, secondState, thirdState, completionState)
                    }.collect { (firstState, secondState, thirdState, completionState) ->
                        _isBtnVisible.value = firstState is SendIdentificationDocStepStatus.Success && secondState is SendIdentificationDocStepStatus.Success && thirdState is SendIdentificationDocStepStatus.Success && completionState == SendIdentificationDocCompletionStatus.Nothing
                    }
                }
            }
        }
    }

    /**
     * Forgets the application in progress: the saved temporary files are deleted, the steps start
     * over at step one, and the completion status and error text are reset.
     */
    fun clearState() {
        // File deletion is launched in the background while the step statuses below are reset at
        // once.
        deleteTemporaryFiles()
        _firstStepState.value = SendIdentificationDocStepStatus.Enabled
        _secondStepState.value = SendIdentificationDocStepStatus.Disabled
        _thirdStepState.value = SendIdentificationDocStepStatus.Disabled
        _fourthStepState.value = SendIdentificationDocStepStatus.Disabled
        _completionState.value = SendIdentificationDocCompletionStatus.Nothing
        _error.value = ""
    }

    /**
     * Setting the mode is what wakes the mode collector in init, so the purpose is assigned first
     * and the file names built from it are already correct.
     */
    fun start(mode: Mode, purposeOfTheDocument: PurposeOfDocument) {
        this.purposeOfTheDocument = purposeOfTheDocument
        modeState.value = mode
        initButton()
    }

    companion object
}
