/*
 * Loads frequent transfers to card accounts when the view model is created and gives the UI one
 * state object to observe. Each Resource that the use case's flows emit is merged into that state
 * with update. Loading raises a flag, while errors and empty results clear the list. Success maps
 * the items to display data with a random colour. Deleting an item runs a second flow; on success
 * it drops that id from the current list and raises a snackbar flag, which reset lowers again.
 */
package tj.alif.frequenttransfers.presentation.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.frequenttransfers.domain.usecase.GetFrequentsUseCase
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersCardState
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersData
import tj.alif.mobi.core.common.remote.Resource

@HiltViewModel
class FrequentsCardViewModel @Inject constructor(
    private val listFrequentsUseCase: GetFrequentsUseCase,
) : ViewModel() {
    /**
     * Only this class writes the state, and frequentState exposes a read-only view of it.
     */
    private val _frequentState =
        MutableStateFlow(FrequentTransfersCardState())
    val frequentState: StateFlow<FrequentTransfersCardState> = _frequentState.asStateFlow()

    init {
        // Runs once for each instance, so the list is fetched only when a new view model is
        // created, with account type "card" and limit 15.
        getFrequentTransfersToCard("card", 15)
    }

    /**
     * The flow is collected in viewModelScope, so collection stops when the view model is cleared;
     * each emission copies the current state and changes only some fields.
     */
    private fun getFrequentTransfersToCard(
        destAccountType: String,
        limit: Int
    ) {
        listFrequentsUseCase.getFrequentsTransfers(destAccountType, limit)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        // An error clears any list shown before and stores the message; isEmpty
                        // keeps its old value.
                        _frequentState.update {
                            it.copy(
                                frequentTransfers = emptyList(),
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // Only the flag changes, so a list already loaded stays in the state while
                        // loading.
                        _frequentState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Empty -> {
                        // Clears the list and sets isEmpty but stores no error message.
                        _frequentState.update {
                            it.copy(frequentTransfers = emptyList(), isLoading = false, isEmpty = true)
                        }
                    }
                    is Resource.Success -> {
                        // A new list is built on each success, so later states never share entries
                        // with an earlier one.
                        val list: MutableList<FrequentTransfersData> = mutableListOf()
                        result.model?.payload.let { it ->
                            it!!.forEach { items ->
                                val randomize = Random()
                                // Each channel is drawn from 0 to 255 with full alpha, so every
                                // reload gives items new colours; for example, draws of 12, 200
                                // and 87 give an opaque colour with those red, green and blue
                                // values.
                                val color = Color(
                                    randomize.nextInt(256),
                                    randomize.nextInt(256),
                                    randomize.nextInt(256),
                                    alpha = 255
                                )
                                // Fields are passed by position in the constructor's order, and
                                // only color is named.
                                val data = FrequentTransfersData(
                                    items.id,
                                    items.destAccount,
                                    items.destAccountName,
                                    items.destAccountDisplayName,
                                    items.destAccountType,
                                    items.destAccountGate,
                                    items.destAccountAddressMethod,
                                    items.amount,
                                    items.providerID,
                                    items.providerFuncPrefix,
                                    items.type,
                                    color = color
                                )
                                list.add(data)
                            }
                        }
                        // Replaces the list and clears loading; error and isEmpty keep whatever
                        // earlier emissions left.
                        _frequentState.update {
                            it.copy(
                                frequentTransfers = list,
                                isLoading = false
                            )
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The local list changes only when the delete flow reports Success, so nothing is removed from
     * the screen while loading or on error.
     */
    fun onItemDelete(item: FrequentTransfersData) {
        // A missing id becomes -1 and is sent as "-1"; items whose id is null stay in the list,
        // since null never equals -1.
        val getId = item.id ?: -1
        listFrequentsUseCase.deleteFrequentTransfer(getId.toString())
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _frequentState.update {
                            it.copy(
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _frequentState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }
                    is Resource.Empty -> {
                        _frequentState.update {
                            it.copy(isLoading = false, isEmpty = true)
                        }
                    }
                    is Resource.Success -> {
                        // Reads the list at the time Success arrives, so removals from earlier
                        // deletes are kept.
                        val removeItem = _frequentState.value.frequentTransfers
                            .filter { it.id != getId }
                        // showSnackBar stays true until reset runs.
                        _frequentState.update {
                            it.copy(
                                frequentTransfers = removeItem,
                                isLoading = false,
                                showSnackBar = true
                            )
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Lowers the loading and snackbar flags and leaves the list, error and isEmpty as they are.
     */
    fun reset() {
        _frequentState.update {
            it.copy(
                isLoading = false,
                showSnackBar = false
            )
        }
    }
}
