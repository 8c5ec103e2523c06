/*
 * Drives a provider list for one category, together with a search box. Creation stores the title,
 * category id and action type from navigation arguments, starts loading that category's providers,
 * and starts watching the search text. Queries longer than two characters switch the list to
 * search results, and an empty query switches back to the category list. Both kinds of request
 * share one job slot, so only the last one started still writes providers. The intent handler
 * feeds the search text and stores the picked provider id as a JSON string in state.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.args.payment.PaymentArgs
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.config.ConfigUseCase
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.SubProviderScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.SubProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.SubProviderUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.SubProviderViewModel

@HiltViewModel
internal class SubProviderViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val providerUseCase: ProviderUseCase,
    private val testGroupUseCase: TestGroupUseCase,
    private val configUseCase: ConfigUseCase,
    private val profileUseCase: ProfileUseCase,
) : ViewModel(), SubProviderViewModel {
    /**
     * Starts empty. As a StateFlow it ignores a value equal to the current one, so sending the
     * same query twice triggers nothing new.
     */
    private val searchText: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Shared by loadProvider and searchProvider, so starting either one cancels whichever ran
     * before.
     */
    private var requestJob: Job? = null
    override val uiState: MutableStateFlow<SubProviderUiState> = MutableStateFlow(SubProviderUiState())

    // Searches once the query has more than two characters; an empty query reloads the category list
    private fun initSearchView() {
        // A value passes only after it stays unchanged for 300 ms, so typing a, ab, abc quickly
        // reaches the check only as abc. The initial empty value also passes after 300 ms, which
        // calls loadProvider a second time after the call in init and replaces that first
        // collection.
        searchText.debounce(300).onEach {
            // A one- or two-character query does nothing, so the list shown before stays on
            // screen.
            if (it.isNotEmpty() && it.length > 2) {
                searchProvider()
            }
            if (it.isEmpty()) {
                loadProvider(uiState.value.categoryId)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call cancels the earlier list or search collection. The favorite flag is true only for
     * ADD_FAVORITE.
     */
    private fun loadProvider(categoryId: Int) {
        requestJob?.cancel()
        requestJob = providerUseCase.getProviders(
            categoryId = categoryId,
            withServiceName = uiState.value.actionType == ProviderActionType.ADD_FAVORITE
        ).onEach { data ->
            uiState.update {
                it.copy(
                    loading = false,
                    providers = data
                )
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Reads the query from searchText at the moment of the call instead of taking it as a
     * parameter.
     */
    private fun searchProvider() {
        // Loading is set here and cleared only by a Success or Error result; any other ResultData
        // leaves it on.
        uiState.update {
            it.copy(
                loading = true
            )
        }
        requestJob?.cancel()
        requestJob = providerUseCase.searchProvider(searchText.value).onEach { data ->
            when (data) {
                is ResultData.Success -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            providers = data.data
                        )
                    }
                }

                is ResultData.Error -> {
                    // A failed search shows an empty list instead of keeping the earlier
                    // providers.
                    uiState.update {
                        it.copy(
                            loading = false,
                            providers = emptyList()
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    init {
        val args = SubProviderScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                categoryName = args.title,
                categoryId = args.categoryId,
                actionType = args.type
            )
        }
        // Runs after the arguments are stored in state, so the action type is already set.
        loadProvider(args.categoryId)
        initSearchView()
        val testGroup = testGroupUseCase.getTestGroup()
        // A group equal to TestGroup.A's name selects the payment_screen route; any other value
        // selects payment_account_screen.
        uiState.update {
            it.copy(
                paymentRoute = if (testGroup ==TestGroup.A.name)
                    "payment_screen" else "payment_account_screen"
            )
        }
    }

    override fun eventDispatcher(intent: SubProviderIntent) {
        when (intent) {
            is SubProviderIntent.Search -> {
                intent.copy(search = intent.search)
                // Hands the query to searchText, whose debounced watcher decides whether to search
                // or to reload the category.
                viewModelScope.launch(Dispatchers.IO) {
                    searchText.emit(intent.search)
                }
            }

            is SubProviderIntent.SetArgs -> {
                // A new Moshi instance with Kotlin reflection support is built on every SetArgs.
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val jsonAdapter = moshi.adapter(PaymentArgs::class.java)
                // Only the provider id is filled in; amount and account are serialized as empty
                // strings.
                val jsonString = jsonAdapter.toJson(
                    PaymentArgs(
                        providerId = intent.id,
                        amount = "",
                        account = ""
                    )
                )
                uiState.update {
                    it.copy(
                        args = jsonString
                    )
                }
            }
        }
    }
}
