/*
 * Loads installment data from one repository and exposes each result as a ScreenState for the UI.
 * Each loader collects a repository flow in viewModelScope and maps each Resource variant
 * (Loading, Empty, Error, Success) onto its own state field; every field starts at Loading. The
 * init block starts all the loaders at once. Limits are held in Compose MutableState, and the
 * other results in MutableStateFlows. Most loaders switch to Dispatchers.Main for each emission
 * before writing, while getCategories and observeApplications write directly.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository
import tj.alif.mobi.repositories.tranche.ScreenState

@HiltViewModel
class InstallmentViewModel @Inject constructor(
    private val iInstallmentRepository: InstallmentMainRepository
) : ViewModel() {

    /**
     * Compose snapshot state, so composables that read it recompose when getLimits writes a new
     * value; internal lets code elsewhere in the module read or overwrite it.
     */
    internal val _limits: MutableState<ScreenState> = mutableStateOf(ScreenState.Loading)
    internal val _credits: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    private val credits: StateFlow<ScreenState> = _credits
    private val _categories: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    private val categories: StateFlow<ScreenState> = _categories

    private val _applications: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    /**
     * Read-only view of _applications, filled only by observeApplications.
     */
    val application: StateFlow<ScreenState> = _applications

    /**
     * Written only by getFaqs.
     */
    private val _faqs: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)

    private val _apps: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    private val aps: StateFlow<ScreenState> = _apps

    private val _profile: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    private val profile: StateFlow<ScreenState> = _profile

    /**
     * Each call below launches a coroutine and returns at once, so the seven collectors run
     * concurrently. The order of these calls does not fix the order in which the states leave
     * Loading.
     */
    init {
        getLimits()
        getCredits()
        getMerchantsApp()
        getCategories()
        getFaqs()
        getProfile()

        // Start observing the repository
        observeApplications()


    }


    private fun getMerchantsApp() {
        viewModelScope.launch {
            // collect suspends for as long as the repository flow keeps emitting. Each emission
            // starts a separate child coroutine on Main to apply the update.
            iInstallmentRepository.getInstallmentApp().collect { resource ->
                launch(Dispatchers.Main) {
                    // Unlike most loaders, Success is stored even when model is null, and
                    // unmatched variants leave _apps unchanged. Error passes an explicit null
                    // second argument.
                    when (resource) {
                        is Resource.Loading -> _apps.value = ScreenState.Loading
                        is Resource.Empty -> _apps.value = ScreenState.Empty(resource.message.toString())
                        is Resource.Error -> _apps.value = ScreenState.Error(resource.message.toString(), null)
                        is Resource.Success -> {
                            _apps.value = ScreenState.Success(resource.model)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun getCategories() {
        viewModelScope.launch {
            // No Main hop here: viewModelScope runs on the main dispatcher, so values are handled
            // on whatever context the repository flow delivers them.
            iInstallmentRepository.getCategories().collect { resource ->
                when (resource) {
                    is Resource.Empty -> _categories.value =
                        ScreenState.Empty(resource.message.toString())

                    is Resource.Error -> _categories.value =
                        ScreenState.Error(resource.message.toString())

                    is Resource.Loading -> _categories.value = ScreenState.Loading
                    is Resource.Success -> {
                        // A Success with a null model is ignored and the previous state stays. For
                        // example, if Success(null) is the first emission, _categories remains
                        // Loading.
                        if (resource.model != null) _categories.value =
                            ScreenState.Success(resource.model)
                    }

                    else -> _categories.value = ScreenState.Error(resource.message.toString())
                }
            }
        }
    }

    fun getCredits() {
        viewModelScope.launch {
            // Same mapping as getCategories, but each emission is applied in its own coroutine
            // launched on Main. Any other variant becomes Error carrying its message text.
            iInstallmentRepository.getInstallments().collect { resource ->
                launch(Dispatchers.Main) {
                    when (resource) {
                        is Resource.Empty -> _credits.value =
                            ScreenState.Empty(resource.message.toString())

                        is Resource.Error -> _credits.value =
                            ScreenState.Error(resource.message.toString())

                        is Resource.Loading -> _credits.value = ScreenState.Loading
                        is Resource.Success -> {
                            if (resource.model != null) _credits.value =
                                ScreenState.Success(resource.model)
                        }

                        else -> _credits.value = ScreenState.Error(resource.message.toString())
                    }
                }
            }
        }
    }

    fun getFaqs() {
        viewModelScope.launch {
            // The FAQ result goes only into _faqs. A null Success model keeps the previous state.
            iInstallmentRepository.getNasiyaFaqs().collect { resource ->
                launch(Dispatchers.Main) {
                    when (resource) {
                        is Resource.Empty -> _faqs.value =
                            ScreenState.Empty(resource.message.toString())

                        is Resource.Error -> _faqs.value =
                            ScreenState.Error(resource.message.toString())

                        is Resource.Loading -> _faqs.value = ScreenState.Loading
                        is Resource.Success -> {
                            if (resource.model != null) _faqs.value =
                                ScreenState.Success(resource.model)
                        }

                        else -> _faqs.value = ScreenState.Error(resource.message.toString())
                    }
                }
            }
        }
    }

     /**
      * Public so it can be called again to refetch. Each call starts a new collector and does not
      * cancel an earlier one, so several collectors may write _limits.
      */
     fun getLimits() {
        // Collection runs on the IO dispatcher, but each write to the Compose state is moved back
        // to Main by the inner launch.
        viewModelScope.launch(Dispatchers.IO) {

            iInstallmentRepository.getLimits().collect { resource ->
                launch(Dispatchers.Main) {
                    when (resource) {
                        is Resource.Empty -> _limits.value =
                            ScreenState.Empty(resource.message.toString())

                        is Resource.Error -> _limits.value =
                            ScreenState.Error(resource.message.toString())

                        is Resource.Loading -> _limits.value = ScreenState.Loading
                        is Resource.Success -> {
                            if (resource.model != null) _limits.value =
                                ScreenState.Success(resource.model)
                        }

                        else -> _limits.value = ScreenState.Error(resource.message.toString())
                    }
                }
            }
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            iInstallmentRepository.getProfile().collect { resource ->
                launch(Dispatchers.Main) {
                    when (resource) {
                        is Resource.Loading -> _profile.value = ScreenState.Loading
                        is Resource.Empty -> _profile.value =
                            ScreenState.Empty(resource.message.toString())

                        is Resource.Error -> _profile.value =
                            ScreenState.Error(resource.message.toString(), null)

                        is Resource.Success -> {
                            // Success is stored even when model is null, and unmatched variants
                            // are ignored, as in getMerchantsApp.
                            _profile.value = ScreenState.Success(resource.model)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // This collects the flow from the Repository and updates the UI
    fun observeApplications() {
        // onEach plus launchIn collects the flow as a Job tied to viewModelScope. The Job is not
        // kept, so each further call adds another collector writing _applications.
        iInstallmentRepository.getApplications()
            .onEach { resource ->
                when (resource) {
                    is Resource.Empty -> _applications.value =
                        ScreenState.Empty(resource.message.toString())

                    is Resource.Error -> _applications.value =
                        ScreenState.Error(resource.message.toString())

                    is Resource.Loading -> _applications.value = ScreenState.Loading
                    is Resource.Success -> {
                        // A null Success model keeps the previous value. Any variant not listed
                        // maps to Error with the resource message.
                        if (resource.model != null) _applications.value =
                            ScreenState.Success(resource.model)
                    }

                    else -> _applications.value = ScreenState.Error(resource.message.toString())
                }

            }
            .launchIn(viewModelScope)
    }

}
