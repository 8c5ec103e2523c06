/*
 * Backs a budget-payment requisite form: it decodes a JSON navigation argument into prefilled
 * requisite data, keeps one UI state flow, and applies form intents to it. Construction parses the
 * argument, seeds the state, computes the button state, and loads frequent requisites only if none
 * were passed in. Each field intent writes the new value and error flag first, then calls
 * checkStatusBtn, which reads the state just written. Account input also drives focus: a complete
 * 27-character account moves focus to the sender name field once per edit cycle.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitebudget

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
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.requisite.presentation.destinations.RequisiteBudgetScreenDestination

@HiltViewModel
class RequisiteBudgetViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Only this class writes the mutable flow; uiState exposes the same flow typed as read-only.
     */
    private val _uiState: MutableStateFlow<RequisiteBudgetUIState> =
        MutableStateFlow(RequisiteBudgetUIState())
    val uiState = _uiState as StateFlow<RequisiteBudgetUIState>

    init {
        // KotlinJsonAdapterFactory lets Moshi build the RequisiteArg adapter by reflection over
        // the Kotlin class.
        val json = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build()
        val arrArg = json.adapter(RequisiteArg::class.java)
        val arg = arrArg.fromJson(
            RequisiteBudgetScreenDestination.argsFrom(savedStateHandle).args
        )
        // A null decode result leaves requisiteData empty, frequents null and showHistory true.
        val requisiteData = arg?.requisiteData ?: RequisiteData()

        _uiState.update {
            it.copy(
                requisiteData = requisiteData,
                frequents = arg?.frequents,
                showHistory = arg?.showHistory ?: true,
            )
        }
        // Runs after the seeding update, so a fully prefilled argument starts with the button
        // enabled.
        checkStatusBtn()

        // Frequents are fetched only when the caller did not pass any, including when the argument
        // decoded to null.
        if(uiState.value.frequents == null){
            onEventDispatcher(RequisiteBudgetIntent.LoadFrequentRequisites)
        }

    }

    /**
     * Reads the current state through isEnable, so it must run after the field update it depends
     * on.
     */
    private fun checkStatusBtn() {
        _uiState.update {
            it.copy(btnIsEnable = isEnable())
        }

    }

    // Accounts are accepted with either 25 or 27 characters.
    private fun isEnable(): Boolean {
        // Example: description "tax", sender "Ali" and a 26-character account give false; the same
        // fields with a 25-character account give true.
        val c = with(_uiState.value.requisiteData) {
            paymentDescription.isNotEmpty() && (account.length == 25 || account.length == 27) && senderName.isNotEmpty()
        }
        return c
    }

    fun onEventDispatcher(intent: RequisiteBudgetIntent) {
        // This snapshot is taken once per intent. The branches copy it rather than the latest
        // state, so the stored field values come from the state seen on entry.
        val requisiteData = uiState.value.requisiteData
        when (intent) {
            is RequisiteBudgetIntent.Title -> {
                _uiState.update {
                    it.copy(
                        requisiteData = requisiteData.copy(
                            title = intent.title
                        )
                    )
                }
            }

            is RequisiteBudgetIntent.PaymentDescription -> {
                _uiState.update {
                    it.copy(
                        requisiteData = requisiteData.copy(
                            paymentDescription = intent.paymentDescription
                        ),
                        paymentDescriptionError = intent.paymentDescription.isEmpty()
                    )
                }
                checkStatusBtn()
            }

            is RequisiteBudgetIntent.Account -> {
                // Spaces are removed before any length check, so a grouped input such as "1234
                // 5678 …" is measured and stored without spaces.
                val accountWithoutSpaces = intent.account.replace(" ", "")
                // accountCheck works as a one-shot latch. Reaching 27 characters while it is set
                // clears it and moves focus to the sender name. Further edits at 27 do nothing
                // until the length drops below 27, which re-arms it. A 25-character account never
                // moves focus.
                if(accountWithoutSpaces.length == 27 && uiState.value.accountCheck){
                    _uiState.update {
                        it.copy(
                            accountCheck = false,
                        )
                    }
                    onEventDispatcher(RequisiteBudgetIntent.ChangeFocus(account = false, senderName = true, paymentDescription = false))
                }else{
                    if(accountWithoutSpaces.length < 27){
                        _uiState.update {
                            it.copy(
                                accountCheck = true,
                            )
                        }
                    }
                }

                // Example: 26 characters set accountError true; 25 or 27 characters set it false.
                _uiState.update {
                    it.copy(
                        requisiteData = requisiteData.copy(
                            account = accountWithoutSpaces
                        ),
                        accountError = accountWithoutSpaces.length != 25 && accountWithoutSpaces.length != 27,
                    )
                }
                checkStatusBtn()
            }

            is RequisiteBudgetIntent.SenderName -> {
                _uiState.update {
                    it.copy(
                        requisiteData = it.requisiteData.copy(
                            senderName = intent.senderName
                        ),
                        senderNameError = intent.senderName.isEmpty()
                    )
                }
                checkStatusBtn()
            }

            is RequisiteBudgetIntent.LoadFrequentRequisites -> {
                // The request parameters are fixed, and no field of the form goes into them.
                val params = JSONObject()
                params.put("destAccountGate", "saderat")
                params.put("destAccountType", "account")

                // The loading flag is raised before collecting. Every emitted result clears it,
                // whatever its type.
                _uiState.update {
                    it.copy(
                        loading = true
                    )
                }
                // Each dispatch starts a new collection in viewModelScope, which is cancelled when
                // the ViewModel is cleared.
                transferUseCase
                    .getRequisiteFrequents(params)
                    .onEach { result: ResultData<FrequentRequisiteData> ->
                        _uiState.update {
                            it.copy(
                                loading = false
                            )
                        }
                        // Only a Success result replaces frequents. Any other result leaves the
                        // previous value, possibly null, untouched.
                        when (result) {
                            is ResultData.Success -> {
                                _uiState.update {
                                    it.copy(
                                        frequents = result.data,
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            // Recomputes the account error from the stored, space-free account with the same
            // 25-or-27 rule, without changing any data.
            RequisiteBudgetIntent.ChangeAccountErrorState -> {
                _uiState.update {
                    it.copy(
                        accountError = uiState.value.requisiteData.account.length != 25 && uiState.value.requisiteData.account.length != 27
                    )
                }
            }

            // Shows the description error only when the stored description is empty.
            RequisiteBudgetIntent.ChangePaymentDescriptionError -> {
                _uiState.update {
                    it.copy(
                        paymentDescriptionError = uiState.value.requisiteData.paymentDescription.isEmpty()
                    )
                }
            }

            // Shows the sender name error only when the stored name is empty.
            RequisiteBudgetIntent.ChangeSenderNameError -> {
                _uiState.update {
                    it.copy(
                        senderNameError = uiState.value.requisiteData.senderName.isEmpty()
                    )
                }
            }

            is RequisiteBudgetIntent.ChangeFocus -> {
                // All three focus flags are replaced together, so any field not set true in the
                // intent loses focus.
                _uiState.update {
                    it.copy(
                        accountFocus = intent.account,
                        senderNameFocus = intent.senderName,
                        paymentDescriptionFocus = intent.paymentDescription,
                    )
                }
            }
        }
    }
}
