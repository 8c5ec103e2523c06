/*
 * Backs a deposit account detail screen by turning five use-case flows of Resource values into
 * Compose State holders, and it also keeps the selected tab index and the direction of the last
 * horizontal drag. LoadInitialData, sent through onEventDispatcher, starts the detail, conditions
 * and documents requests together, while renaming and requisites are started by direct calls. Each
 * request writes only its own holder and replaces it with a fresh DepositAccountDetailState on
 * every emission, so a loading or error value drops any earlier payload. Swiping takes two steps:
 * the DraggableState records the direction, then updateTabIndexBasedOnSwipe moves the index one
 * tab that way, wrapping around the tab list.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import android.content.Context
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.domain.detail.AccountRequisitesUseCase
import tj.alif.mobi.feature.tj.deposits.domain.detail.DepositDetailUseCase
import tj.alif.mobi.feature.tj.deposits.domain.detail.EditAccountNameUseCase
import tj.alif.mobi.feature.tj.deposits.domain.opendeposit.AccountsDocumentsUseCase
import tj.alif.mobi.feature.tj.deposits.domain.opendeposit.DepositsConditionsUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.DepositAccountDetailIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountDetailState

@HiltViewModel
class DepositAccountDetailViewModel @Inject constructor(private val depositDetailUseCase: DepositDetailUseCase,
                                    private val editAccountNameUseCase: EditAccountNameUseCase,
                                    private val accountRequisitesUseCase: AccountRequisitesUseCase,
                                    private val depositsConditionsUseCase: DepositsConditionsUseCase,
                                    private val accountsDocumentsUseCase: AccountsDocumentsUseCase
): ViewModel() {

    /**
     * Holds the account detail; unlike the conditions and documents holders, it can also be marked
     * empty when the use case emits Resource.Empty.
     */
    private val _depositDetailState = mutableStateOf(DepositAccountDetailState())
    val depositDetailState: State<DepositAccountDetailState> = _depositDetailState

    private val _editAccountState = mutableStateOf(DepositAccountDetailState())
    val editAccountState: State<DepositAccountDetailState> = _editAccountState

    private val _accountRequisitesState = mutableStateOf(DepositAccountDetailState())
    val accountRequisitesState: State<DepositAccountDetailState> = _accountRequisitesState

    private val _depositConditionsState = mutableStateOf(DepositAccountDetailState())
    val depositConditionsState: State<DepositAccountDetailState> = _depositConditionsState

    private val _accountsDocsState = mutableStateOf(DepositAccountDetailState())
    val accountDocsState : State<DepositAccountDetailState> = _accountsDocsState

    /**
     * Starts at 0, the first entry of getTabs; callers must keep it within 0 until the tab count,
     * because updateTabIndex stores whatever value it is given.
     */
    private val _tabIndex: MutableStateFlow<Int> = MutableStateFlow(value = 0)
    val tabIndex: StateFlow<Int> = _tabIndex

    /**
     * Rewritten on every drag delta by draggableState; it stays false until the first drag, so a
     * swipe applied before any drag moves one tab back.
     */
    private var isSwipeToTheLeft: Boolean = false

    fun updateTabIndex(index: Int) {
        _tabIndex.value = index
    }

    /**
     * Uses the direction of the most recent drag delta, and mod keeps the result in range: with
     * three tabs, index 2 swiping left gives 3.mod(3) = 0, and index 0 swiping right gives
     * (-1).mod(3) = 2, where % would give -1.
     */
    fun updateTabIndexBasedOnSwipe(context: Context) {
        val tabsSize = getTabs(context = context).size
        _tabIndex.value = when (isSwipeToTheLeft) {
            true -> (_tabIndex.value + 1).mod(tabsSize)

            false -> (_tabIndex.value - 1).mod(tabsSize)
        }
    }

    fun setSwipeToTheLeft(swipeToTheLeft: Boolean) {
        this.isSwipeToTheLeft = swipeToTheLeft
    }



    /**
     * The order here fixes the tab indices: 0 is operations, 1 is history and 2 is about; this
     * size of three is what the swipe navigation wraps around.
     */
    fun getTabs(context: Context): List<String> = listOf(context.getString(R.string.deposits_operations_name),
        context.getString(R.string.home_history), context.getString(R.string.deposits_about_title))



    /**
     * Collected in viewModelScope, so collection stops when the ViewModel is cleared; each call
     * starts another collection, and Resource variants other than Success, Loading and Error leave
     * the holder unchanged.
     */
    private fun getAccountsDocs() { accountsDocumentsUseCase.invoke().onEach {
            when (it) {
                is Resource.Success -> {
                    // A Success whose model is null yields a state with null docs that is neither
                    // loading nor in error.
                    _accountsDocsState.value = DepositAccountDetailState(accountsDocs = it.model?.payload)
                }

                is Resource.Loading -> {
                    _accountsDocsState.value = DepositAccountDetailState(isLoading = true)
                }

                is Resource.Error -> {
                    _accountsDocsState.value = DepositAccountDetailState(error = it.message)
                }

                else -> Unit
            }
        }.launchIn(scope = viewModelScope)
    }



    private fun getDepositAccountDetail(accountId: String) { depositDetailUseCase.invoke(accountId).onEach {
            when(it) {
                is Resource.Success -> {
                    _depositDetailState.value = DepositAccountDetailState(depositDetailPayload = it.model?.payload)
                }

                is Resource.Empty -> {
                    _depositDetailState.value = DepositAccountDetailState(isEmpty = true)
                }

                is Resource.Loading -> {
                    _depositDetailState.value = DepositAccountDetailState(isLoading = true)
                }

                is Resource.Error -> {
                    _depositDetailState.value = DepositAccountDetailState(error = it.message)
                }
                else -> {}
            }
        }.launchIn(scope = viewModelScope)
    }


    private fun getDepositConditions(contractNumber: Int) { depositsConditionsUseCase.invoke(contractNumber).onEach {
            when(it) {
                is Resource.Success -> {
                    _depositConditionsState.value = DepositAccountDetailState(depositsConditions = it.model?.payload)
                }

                is Resource.Loading -> {
                    _depositConditionsState.value = DepositAccountDetailState(isLoading = true)
                }

                is Resource.Error -> {
                    _depositConditionsState.value = DepositAccountDetailState(error = it.message)
                }

                else -> Unit
            }
        }.launchIn(scope = viewModelScope)
    }



    /**
     * Success keeps the whole model as editAccountPayload rather than its payload, and the result
     * lives in its own holder, so renaming leaves the loaded detail state untouched.
     */
    fun editAccountName(depositId: String, depositName: String) { editAccountNameUseCase.invoke(depositId, depositName).onEach {
            when(it) {
                is Resource.Success -> {
                    _editAccountState.value = DepositAccountDetailState(editAccountPayload = it.model)
                }

                is Resource.Loading -> {
                    _editAccountState.value = DepositAccountDetailState(isLoading = true)
                }

                is Resource.Error -> {
                    _editAccountState.value = DepositAccountDetailState(error = it.message)
                }

                else -> Unit
            }
        }.launchIn(scope = viewModelScope)
    }

    /**
     * Called directly by the screen rather than through onEventDispatcher; it treats
     * Resource.Empty the same way as the detail request.
     */
    fun getAccountRequisites(accountId: String) { accountRequisitesUseCase.invoke(accountId).onEach {
            when(it) {
                is Resource.Success -> {
                    _accountRequisitesState.value = DepositAccountDetailState(accountRequisitesPayload = it.model?.payload)
                }

                is Resource.Empty -> {
                    _accountRequisitesState.value = DepositAccountDetailState(isEmpty = true)
                }

                is Resource.Loading -> {
                    _accountRequisitesState.value = DepositAccountDetailState(isLoading = true)
                }

                is Resource.Error -> {
                    _accountRequisitesState.value = DepositAccountDetailState(error = it.message)
                }
                else -> {}
            }
        }.launchIn(scope = viewModelScope)
    }


    /**
     * A negative delta is a drag toward the left, so moving a finger left sets isSwipeToTheLeft to
     * true, and zero or a positive delta sets it to false; deltas are not summed, so only the sign
     * of the last one counts.
     */
    private val draggableState = DraggableState { delta ->
        setSwipeToTheLeft(swipeToTheLeft = delta < 0)
    }


    /**
     * Exposes the single draggableState instance for the UI to attach; draggableState must stay
     * declared above this line, or it would still be null when this initialiser runs.
     */
    private val _dragState: MutableLiveData<DraggableState> = MutableLiveData(draggableState)
    val dragState: LiveData<DraggableState> = _dragState


    /**
     * LoadInitialData is the only intent handled; its three requests run concurrently, with no
     * ordering between their state updates.
     */
    fun onEventDispatcher(intent: DepositAccountDetailIntent) {
        when(intent) {
            is DepositAccountDetailIntent.LoadInitialData -> {
                getDepositAccountDetail(accountId = intent.accountId)
                // the conditions request takes the numeric part of the contract number before '/'
                getDepositConditions(contractNumber = intent.contractNumber.substringBefore('/').toInt())
                getAccountsDocs()
            }
        }
    }
}
