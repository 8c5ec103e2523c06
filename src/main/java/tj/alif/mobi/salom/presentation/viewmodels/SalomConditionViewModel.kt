/*
 * Loads a stored salom record, then its provider's conditions, then the service limits, and
 * publishes everything through one state flow. initAmount starts the chain: it stores the first
 * record and its amount, getSalomConditions merges the daily and regular conditions, and getSalom
 * enables conditions against the limits and preselects the first one. onEventDispatcher applies UI
 * intents to the state, and paySalom sends a payment and reports the outcome through the same
 * state.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.salom.domain.LimitsServiceUseCase
import tj.alif.mobi.salom.domain.SalomConditionUseCase
import tj.alif.mobi.salom.domain.TipsInConditionUseCase
import tj.alif.mobi.salom.presentation.intents.SalomConditionIntent
import tj.alif.mobi.salom.presentation.uistates.SalomConditionState

@HiltViewModel
class SalomConditionViewModel @Inject constructor(
    private val limitsServiceUseCase: LimitsServiceUseCase,
    private val salomServiceConditionsUseCase: SalomConditionUseCase,
    private val tipsInConditionUseCase: TipsInConditionUseCase
) :
    ViewModel() {
    /**
     * Single state that every method changes through update and copy, so fields not named in a
     * copy keep their current values.
     */
    private val _uiState = MutableStateFlow(SalomConditionState())

    private fun getSalomConditions(id: String) {

        _uiState.update {
            it.copy(loading = true)
        }

        // Loading is cleared on every emission, whatever its type, before the result is checked.
        salomServiceConditionsUseCase.getSalomConditions(id).onEach { resource ->
            _uiState.update {
                it.copy(loading = false)
            }
            if (resource is Resource.Success) {
                // Daily conditions are combined with the regular ones; the regular ones are used alone when no daily list is present
                var list = resource.model?.dailyConditions
                // Daily entries come first: with 2 daily and 3 regular conditions, getSalom
                // receives 5 items, and the daily ones sit at indices 0 and 1.
                if (resource.model!!.conditions != null) {
                    list = list?.plus(resource.model?.conditions!!) ?: resource.model?.conditions
                }
                getSalom(list!!)
            } else if (resource is Resource.Error) {
                _uiState.update {
                    it.copy(
                        errorMessage = resource.message.toString()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getSalom(conditions: List<ConditionMain>) {
        limitsServiceUseCase().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _uiState.update {
                        it.copy(
                            limitsService = result.model
                        )
                    }

                    // Keeps only the durations whose remaining amount covers the stored amount
                    // once it is converted to diram. The first kept entry decides the rule below,
                    // in the order the limits service returns them.
                    val list = result.model!!.durationList?.filter {
                        it.remainingAmount >= Utils.somoniToDiram(_uiState.value.amount)
                    }
                    if (!list.isNullOrEmpty()) {
                        // Enable conditions allowed by the shortest duration that still covers the amount
                        for (item in conditions) {
                            // If the first covering duration is 3, every condition is enabled. If
                            // it is 6, only "in_months" conditions lasting 6 or more are enabled.
                            // All others keep their earlier isEnabled value, because the passed
                            // objects are changed in place.
                            if (list.first().duration == 3) {
                                item.isEnabled = true
                            } else if (list.first().duration > 3 && item.durationType == "in_months") {
                                if (item.duration >= list.first().duration) item.isEnabled = true
                            }
                        }
                        // Selects condition 0, which also sets the commission, before the list is
                        // published, whether or not that condition was enabled.
                        onEventDispatcher(SalomConditionIntent.ItemClicked(conditions[0]))
                        _uiState.update {
                            it.copy(
                                salomConditions = conditions,
                                buttonEnabled = true
                            )
                        }
                    } else {
                        // With no covering duration the list becomes null and buttonEnabled keeps
                        // its earlier value.
                        _uiState.update {
                            it.copy(
                                salomConditions = null
                            )
                        }
                    }
                }

                is Resource.Error -> _uiState.update {
                    it.copy(
                        errorMessage = result.message.toString()
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun initAmount() {
        salomServiceConditionsUseCase.getSalomdata().onEach {
            if (it != null) {
                // Only the first record is used, and its provider id picks the conditions to load.
                // Each emission from getSalomdata starts a new load chain.
                val item = it[0]
                _uiState.update { curr ->
                    curr.copy(
                        salomModel = item, amount = (item.amount)
                    )
                }
                getSalomConditions(id = item.provider.id.toString())
            }
        }.launchIn(viewModelScope)
    }


    fun onEventDispatcher(intent: SalomConditionIntent) {
        when (intent) {
            is SalomConditionIntent.ShowConfirmBottomSheet -> _uiState.update {
                it.copy(
                    showConfirmBottomSheet = intent.show
                )
            }

            is SalomConditionIntent.ItemClicked ->
                _uiState.update {
                    // Commission is the amount times clientCommission divided by 100, so an amount
                    // of 200 with 2.5 gives 5.0.
                    it.copy(
                        selectedCondition = intent.condition,
                        commission = (_uiState.value.amount.toFloat() * intent.condition.clientCommission / 100)
                    )
                }

            is SalomConditionIntent.SetParams -> _uiState.update {
                it.copy(
                    params = intent.params,
                )
            }
        }
    }


    /**
     * Exposes the same mutable flow object, so holders of uiState can also write to it.
     */
    val uiState = _uiState

    fun paySalom(params: JSONObject) {
        // Writes a new random orderId into the caller's object, replacing any earlier one, so
        // repeated calls with one object send different ids.
        params.put("orderId", UUID.randomUUID().toString())
        _uiState.update {
            it.copy(loading = true)
        }
        tipsInConditionUseCase.payment(params = params).onEach {
            // Every result other than Success, not only errors, clears loading and sets
            // errorMessage.
            when (it) {
                is Resource.Success -> _uiState.update { curr ->
                    curr.copy(
                        loading = false,
                        success = true
                    )
                }

                else -> _uiState.update { curr ->
                    curr.copy(
                        loading = false,
                        errorMessage = it.message.toString()
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Resets the list to empty rather than null and clears the error. Selection, loading and
     * success keep their values.
     */
    fun setDefault() {
        _uiState.update {
            it.copy(
                salomConditions = emptyList(),
                errorMessage = ""
            )
        }
    }
}
