/*
 * Loads frequent transfers to wallet accounts, keeps them in one state object that the screen
 * observes, and gives a search-filtered view of that list. The use case's flows emit Resource
 * values, and each value is folded into the state by copy, so loading, error, empty and list
 * fields change independently. Deletion runs through the same state: after the server reports
 * success, the item is removed from the local list and a snackbar flag is raised, which stays set
 * until reset is called. Search text is combined with the state, so both a new query and a list
 * change refilter the list.
 */
package tj.alif.frequenttransfers.presentation.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import tj.alif.frequenttransfers.domain.usecase.GetFrequentsUseCase
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiState
import tj.alif.mobi.core.common.remote.Resource

@HiltViewModel
class FrequentsMobiViewModel @Inject constructor(
    private val listFrequentsUseCase: GetFrequentsUseCase
): ViewModel() {
    /**
     * Starts empty, so the whole list is shown until the user types.
     */
    private val _searchText = MutableStateFlow("")
    private val searchText: StateFlow<String> = _searchText

    /**
     * Written by both the initial load and deletions; each update copies the current value, so
     * fields a branch doesn't name keep their old values.
     */
    private val _frequentState = MutableStateFlow(FrequentTransfersMobiState())
    val frequentState = _frequentState.asStateFlow()

    /**
     * Emits again whenever the query or the state changes. A whitespace-only query such as "  "
     * counts as blank and returns the full list. WhileSubscribed(5000) keeps the upstream alive
     * for 5 s after the last collector leaves, so a brief resubscribe does not restart it.
     */
    val frequentData = searchText
        .combine(_frequentState) { text, frequent ->
            if (text.isBlank()) {
                frequent.frequentTransfers
            } else {
                frequent.frequentTransfers.filter {
                    it.doesMatchSearchQuery(text)
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            _frequentState.value.frequentTransfers
        )

    init {
        // The fetch begins as soon as the view model is created, asking for at most 10 wallet
        // transfers.
        getFrequentTransfersToMobi("wallet", 10)
    }

    private fun getFrequentTransfersToMobi(destAccountType: String, limit: Int) {
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        listFrequentsUseCase.getFrequentsTransfers(destAccountType, limit).onEach { result ->
            when(result){
                is Resource.Error -> {
                    // The list is emptied so old rows are not shown next to the error message.
                    _frequentState.update {
                        it.copy(
                            isLoading = false,
                            frequentTransfers = emptyList(),
                            error = result.message
                        )
                    }
                }
                is Resource.Loading -> {
                    // Only the flag changes; the previous list stays visible while loading.
                    _frequentState.update { it.copy(isLoading = true) }
                }
                is Resource.Empty -> {
                    _frequentState.update { it.copy(isLoading = false, isEmpty = true, frequentTransfers = emptyList()) }
                }
                is Resource.Success -> {
                    // A new list is built on every success and replaces the old one rather than
                    // being appended to it.
                    val dataList = arrayListOf<FrequentTransfersMobiData>()
                    result.model?.payload!!.forEach {
                        // Each entry gets a random opaque colour
                        val random = Random()
                        // Each channel is drawn from 0 to 255. The colour does not come from the
                        // entry, so the same transfer can get a different colour after each
                        // reload.
                        val red = random.nextInt(256)
                        val green = random.nextInt(256)
                        val blue = random.nextInt(256)
                        val alpha = 255
                        val color = Color(red, green, blue, alpha)
                        val data = FrequentTransfersMobiData(
                            it.id,
                            it.destAccount,
                            it.destAccountName,
                            it.destAccountDisplayName,
                            it.destAccountType,
                            it.destAccountGate,
                            it.destAccountAddressMethod,
                            it.amount,
                            it.providerID,
                            it.providerFuncPrefix,
                            it.type,
                            color
                        )
                        dataList.add(data)
                    }
                    _frequentState.update {
                        it.copy(
                            isLoading = false,
                            frequentTransfers = dataList
                        )
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun onItemDelete(item: FrequentTransfersMobiData) {
        // An item with no id is sent to the server as "-1", and that same value is used in the
        // local filter below.
        val id = item.id ?: -1
        listFrequentsUseCase.deleteFrequentTransfer(id.toString()).onEach { result ->
            when(result) {
                is Resource.Error -> {
                    _frequentState.update { it.copy(isLoading = false, error = result.message) }
                }
                is Resource.Loading -> {
                    _frequentState.update { it.copy(isLoading = true) }
                }
                is Resource.Empty -> {
                    _frequentState.update { it.copy(isLoading = false, isEmpty = true) }
                }
                is Resource.Success -> {
                    // Filters whatever list is current when success arrives, without refetching;
                    // if the id is not present, the list is unchanged.
                    val transfersList = _frequentState.value.frequentTransfers.filter {
                        it.id != id
                    }
                    // showSnackBar stays true until reset() is called.
                    _frequentState.update { it.copy(frequentTransfers = transfersList, isLoading = false, showSnackBar = true) }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun onSearchTextChange(text: String) {
        // Setting the value makes frequentData recombine with the new query.
        _searchText.value = text
    }

    /**
     * Clears the snackbar flag raised by a successful delete, so the UI should call this once the
     * snackbar has been shown.
     */
    fun reset() {
        _frequentState.update { it.copy(isLoading = false, showSnackBar = false) }
    }
}
