/*
 * Drives a form for entering bank requisites: an MFO of 5 characters, an account of 20, a
 * recipient ID of 9 and a free title. Initialisation decodes JSON navigation arguments into the
 * first state, works out whether the button is enabled, and loads frequent requisites when none
 * were passed in. Every user action goes through onEventDispatcher. Each field intent strips
 * spaces, stores the value, flags an error on a wrong length and re-evaluates the button. A
 * per-field check flag lets a completed field move focus only once.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.requisite.presentation.destinations.RequisiteAccountFirstScreenDestination

@HiltViewModel
class RequisiteAccountFirstViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState: MutableStateFlow<RequisiteAccountFirstUIState> =
        MutableStateFlow(RequisiteAccountFirstUIState())
    val uiState: StateFlow<RequisiteAccountFirstUIState>
        get() = _uiState

    init {
        // The navigation argument arrives as a JSON string, so it must be parsed before any field
        // can be restored.
        val argsJson = RequisiteAccountFirstScreenDestination.argsFrom(savedStateHandle).args
        val adapter = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(RequisiteArg::class.java)

        // fromJson can yield null. Each field then falls back: empty RequisiteData, showHistory
        // true and frequents null.
        val args = adapter.fromJson(argsJson)
        _uiState.update {
            it.copy(
                requisiteData = args?.requisiteData ?: RequisiteData(),
                showHistory = args?.showHistory ?: true,
                frequents = args?.frequents
            )
        }
        // This runs after the state update so it reads the restored data. Prefilled requisites
        // with all three lengths exact enable the button right away.
        checkStatusBtn()
        // A null frequents value, whether from missing arguments or an explicit null, starts the
        // network load. Passing a list skips the request.
        if (uiState.value.frequents == null)
            onEventDispatcher(RequisiteAccountFirstIntent.LoadFrequentRequisites)
    }

    private fun checkStatusBtn() {
        _uiState.update { it.copy(btnIsEnable = isEnable()) }
    }

    /**
     * This is true only when all three lengths are exact. For example, MFO "12345", a 20-character
     * account and a 9-character ID give true, while a 19-character account gives false. The title
     * is never checked.
     */
    private fun isEnable(): Boolean {
        uiState.value.requisiteData.let {
            return !(it.mfo.length != 5 || it.account.length != 20 || it.recipientID.length != 9)
        }
    }

    fun onEventDispatcher(intent: RequisiteAccountFirstIntent) {
        when (intent) {
            is RequisiteAccountFirstIntent.AccountFirst -> {
                // Spaces are removed first, so formatted input is measured by its non-space
                // characters only.
                intent.account.replace(" ", "").let { accountFirst ->
                    // Once a field is complete, focus moves on a single time until it is edited below full length again
                    if (accountFirst.length == 20 && uiState.value.accountCheck) {
                        // The flag is cleared before focus moves. Further edits that keep the
                        // length at 20 therefore do not move focus again.
                        _uiState.update {
                            it.copy(
                                accountCheck = false
                            )
                        }
                        // The focus flags given here are applied by the ChangeFocus branch at the
                        // end of the dispatcher.
                        onEventDispatcher(
                            RequisiteAccountFirstIntent.ChangeFocus(
                                false, false, true
                            )
                        )
                    } else {
                        // Only dropping below 20 re-arms the one-time focus move. A longer value
                        // leaves the flag as it is.
                        if (accountFirst.length < 20)
                            _uiState.update {
                                it.copy(
                                    accountCheck = true
                                )
                            }
                    }
                    // Any length other than 20 raises the error, including an empty field.
                    _uiState.update {
                        it.copy(
                            requisiteData = it.requisiteData.copy(account = accountFirst),
                            accountError = accountFirst.length != 20
                        )
                    }
                    checkStatusBtn()
                }
            }

            is RequisiteAccountFirstIntent.Title -> {
                // The title is stored with spaces removed but without a length rule. It never
                // calls checkStatusBtn, so it cannot change the button state.
                _uiState.update {
                    it.copy(
                        requisiteData = it.requisiteData.copy(
                            title = intent.title.replace(" ", "")
                        )
                    )
                }
            }

            is RequisiteAccountFirstIntent.MFO -> {
                // The MFO follows the account pattern with a required length of 5, guarded by
                // mfoCheck.
                intent.mfo.replace(" ", "").let { mfo ->
                    if (mfo.length == 5 && uiState.value.mfoCheck) {
                        _uiState.update {
                            it.copy(
                                mfoCheck = false
                            )
                        }
                        onEventDispatcher(
                            RequisiteAccountFirstIntent.ChangeFocus(
                                true, false, false
                            )
                        )
                    } else {
                        // Shortening the MFO below 5 re-arms the focus move for the next time it
                        // is completed.
                        if (mfo.length < 5)
                            _uiState.update {
                                it.copy(
                                    mfoCheck = true
                                )
                            }
                    }
                    _uiState.update {
                        it.copy(
                            mfoError = mfo.length != 5,
                            requisiteData = it.requisiteData.copy(mfo = mfo)
                        )
                    }
                    checkStatusBtn()
                }
            }

            is RequisiteAccountFirstIntent.RecipientID -> {
                // The recipient ID follows the same pattern with a required length of 9, guarded
                // by recipientIDCheck.
                intent.recipientID.replace(" ", "").let { recipientID ->
                    if (recipientID.length == 9 && uiState.value.recipientIDCheck) {
                        _uiState.update {
                            it.copy(
                                recipientIDCheck = false
                            )
                        }
                        // With every flag false, completing the recipient ID leaves none of the
                        // three fields focused.
                        onEventDispatcher(
                            RequisiteAccountFirstIntent.ChangeFocus(
                                false, false, false
                            )
                        )
                    } else {
                        if (recipientID.length < 9)
                            _uiState.update {
                                it.copy(
                                    recipientIDCheck = true
                                )
                            }
                    }
                    _uiState.update {
                        it.copy(
                            recipientIDError = recipientID.length != 9,
                            requisiteData = it.requisiteData.copy(recipientID = recipientID)
                        )
                    }
                    checkStatusBtn()
                }
            }

            is RequisiteAccountFirstIntent.LoadFrequentRequisites -> {
                // The request body is fixed: the same gate and account type are sent on every
                // load.
                val requestJson = JSONObject()
                    .put("destAccountGate", "saderat")
                    .put("destAccountType", "account")

                // Loading is raised before collection starts. The flow runs in viewModelScope, so
                // collection stops when the view model is cleared.
                _uiState.update { it.copy(loading = true) }
                transferUseCase.getRequisiteFrequents(requestJson)
                    .onEach { result ->
                        _uiState.update { it.copy(loading = false) }
                        // Results other than Success only clear the loading flag and keep the
                        // previous frequents, which stay null after a failed first load.
                        if (result is ResultData.Success) {
                            _uiState.update { it.copy(frequents = result.data) }
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is RequisiteAccountFirstIntent.ChangeAccountErrorState -> {
                // The error is recomputed from the stored account rather than from new input, so
                // the UI can re-show the error without an edit.
                _uiState.update {
                    it.copy(
                        accountError =
                        uiState.value.requisiteData.account.length != 20
                    )
                }
            }
            is RequisiteAccountFirstIntent.ChangeMFOErrorState -> {
                // The same recomputation applies to the stored MFO against its length of 5.
                _uiState.update {
                    it.copy(
                        mfoError =
                        uiState.value.requisiteData.mfo.length != 5
                    )
                }
            }
            is RequisiteAccountFirstIntent.ChangeRecipientIdErrorState -> {
                // The same recomputation applies to the stored recipient ID against its length of
                // 9.
                _uiState.update {
                    it.copy(
                        recipientIDError =
                        uiState.value.requisiteData.recipientID.length != 9
                    )
                }
            }
            is RequisiteAccountFirstIntent.ChangeFocus ->{
                // All three focus flags are overwritten together, so a single ChangeFocus decides
                // which field, if any, holds focus.
                _uiState.update {
                    it.copy(
                        mfoFocus = intent.mfo,
                        accountFocus = intent.account,
                        recipientIDFocus = intent.recipientID
                    )
                }
            }
        }
    }

}
