/*
 * Loads deposit conditions and account documents into two separate StateFlows of OpenAccountState
 * for the UI to observe. The UI sends an OpenAccountIntent to onEventDispatcher, which starts the
 * matching use-case flow in viewModelScope. Each Resource emission then updates only its own
 * state: Loading raises isLoading, Success clears the error and stores the payload, and Error
 * stores the message. Nothing loads until an intent arrives.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsList
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.feature.tj.deposits.domain.opendeposit.AccountsDocumentsUseCase
import tj.alif.mobi.feature.tj.deposits.domain.opendeposit.DepositsConditionsUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.OpenAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.OpenAccountState

@HiltViewModel
class OpenAccountViewModel @Inject constructor(
    private val depositsConditionsUseCase: DepositsConditionsUseCase,
    private val accountsDocumentsUseCase: AccountsDocumentsUseCase
) : ViewModel() {

    /**
     * Separate states keep a loading flag or error from one request out of the other request's
     * state.
     */
    private val _conditionsState = MutableStateFlow(OpenAccountState())
    /**
     * The getter hands out the mutable flow typed as a read-only StateFlow.
     */
    val conditionsState: StateFlow<OpenAccountState> get() = _conditionsState

    private val _accountsDocsState = MutableStateFlow(OpenAccountState())
    val accountsDocsState: StateFlow<OpenAccountState> get() = _accountsDocsState

    private fun getAccountsDocs() {
        accountsDocumentsUseCase.invoke().onEach {
            when (it) {
                is Resource.Success -> {
                    // Success resets error to "" so an earlier failure message disappears, and a
                    // null model replaces any earlier accountsDocs with null.
                    _accountsDocsState.update { old ->
                        old.copy(
                            isLoading = false,
                            error = "",
                            accountsDocs = it.model?.payload
                        )
                    }
                }

                is Resource.Error -> {
                    // The previous accountsDocs is kept, and a null message becomes the text
                    // "null" through toString.
                    _accountsDocsState.update { old ->
                        old.copy(
                            isLoading = false,
                            error = it.message.toString(),
                        )
                    }
                }

                is Resource.Loading -> {
                    // Only the flag changes, so any old error and data stay in the state while
                    // loading.
                    _accountsDocsState.update { old -> old.copy(isLoading = true) }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The collection runs in viewModelScope and stops when the ViewModel is cleared.
     */
    private fun getDepositConditions(contractNumber: Int) {
        depositsConditionsUseCase.invoke(contractNumber).onEach {
            when (it) {
                is Resource.Success -> {
                    _conditionsState.update { old ->
                        old.copy(
                            isLoading = false,
                            error = "",
                            depositsConditions = it.model?.payload
                        )
                    }
                }

                is Resource.Error -> {
                    _conditionsState.update { old ->
                        old.copy(isLoading = false, error = it.message.toString())
                    }
                }

                is Resource.Loading -> {
                    _conditionsState.update { old -> old.copy(isLoading = true) }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This is the only public way to start a load, because both loaders are private.
     */
    fun onEventDispatcher(intent: OpenAccountIntent) {
        when (intent) {
            is OpenAccountIntent.LoadConditionsList -> getDepositConditions(intent.contractNumber)
            is OpenAccountIntent.LoadAccountsDocs -> getAccountsDocs()
        }
    }
}
