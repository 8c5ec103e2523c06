/*
 * Builds the state of the transfer category screen and exposes it as a StateFlow that starts from
 * a default TransferCategoryUIState. During init, a coroutine fetches the UI base URL, and the
 * screen's navigation argument JSON is decoded with Moshi. If the decoded args hold a non-empty
 * category list, that list is shown directly. Otherwise the state is marked as loading, and cached
 * categories are collected for the view model's lifetime.
 */
package tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory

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
import kotlinx.coroutines.launch
import tj.alif.mobi.core.args.transfer.TransferCategoryArgsModel
import tj.alif.mobi.core.model.transfer.HeaderUITransferBodies
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.domain.usecase.appData.AppDataUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfercategory.presentation.screens.destinations.TransferCategoryScreenDestination

@HiltViewModel
class TransferCategoryViewModel @Inject constructor(
    private val appDataUseCase: AppDataUseCase,
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(TransferCategoryUIState())
    val uiState: StateFlow<TransferCategoryUIState> = _uiState

    init {
        viewModelScope.launch {
            // This runs concurrently with the rest of init. Because update copies the current
            // state, setting uiBaseUrl keeps whatever list, title or loading flag the other branch
            // has already written.
            _uiState.update { it.copy(uiBaseUrl = transferUseCase.getUIBaseUrl()) }
        }

        val moshi =
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build()

        // The args arrive as a JSON string, and fromJson returns a nullable model, which is why
        // every later read uses safe calls.
        val transferCategoryModel = TransferCategoryScreenDestination
            .argsFrom(savedStateHandle).args
            .let { json ->
                val adapter = moshi.adapter(TransferCategoryArgsModel::class.java)
                adapter.fromJson(json)
            }

        // if categories come from navigation args
        if (!transferCategoryModel?.categories.isNullOrEmpty()) {

            // All categories go into one UiTransferBodiesModel with a blank header, so
            // transferCategoryList always has exactly one group in this branch.
            val categories = listOf(
                UiTransferBodiesModel(transferCategoryModel?.categories, HeaderUITransferBodies(""))
            )

            // A null title or type becomes an empty string, and a null hasChild becomes false. The
            // loading flag is left at its default here.
            _uiState.update {
                it.copy(
                    transferCategoryList = categories,
                    title = transferCategoryModel?.title.orEmpty(),
                    hasChild = transferCategoryModel?.hasChild ?: false,
                    type = transferCategoryModel?.type.orEmpty()
                )
            }
        } else {
            // initialize data from cache
            _uiState.update { it.copy(loading = true) }

            // Null or empty emissions are skipped, so loading stays true until a non-empty list
            // arrives. Each later non-empty emission replaces the list.
            appDataUseCase.getCachedTransferCategory()
                .onEach { responses ->
                    if (responses.isNullOrEmpty()) return@onEach

                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            transferCategoryList = responses,
                        )
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun onEventDispatcher(intent: TransferCategoryIntent) {
        when (intent) {
            is TransferCategoryIntent.GetTransferCategory ->
                viewModelScope.launch {
                }
        }
    }

}
