/*
 * Drives the online identification screen through two Compose states, each filled by its own
 * repository flow as soon as the view model is created. Both flows are collected on the IO
 * dispatcher, and each emission is handled on the main thread. Every emission builds a whole new
 * state object, so it replaces the previous state instead of merging with it. Loading, error and
 * success each map to their own state, and any other result becomes a generic error. The screen
 * text comes from fixed positions in the first item's bodies list.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.onlineIdentification

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.identification.data.IOnlineIdentificationRepository
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.IdentificationStatusUiState
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.OnlineIdentificationUiState

@HiltViewModel
class OnlineIdentificationViewModel @Inject constructor(
    private val repository: IOnlineIdentificationRepository
) : ViewModel() {
    /**
     * Only this view model writes these holders; the screen reads them through the read-only State
     * properties.
     */
    private val _uiState = mutableStateOf(OnlineIdentificationUiState())
    val uiState: State<OnlineIdentificationUiState> = _uiState

    private val _identificationState = mutableStateOf(IdentificationStatusUiState())
    val identificationUiState: State<IdentificationStatusUiState> = _identificationState

    /**
     * The two loads start together and run side by side; neither waits for the other to finish.
     */
    init {
        getUIData()
        getIdentificationStatus()
    }

    private fun getIdentificationStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getIdentificationStatus().collect {
                // A child coroutine is launched for each emission, so the collector moves on
                // without waiting for the state write, unlike getUIData.
                launch (Dispatchers.Main) {
                    when (it) {
                        is Resource.Loading -> {
                            _identificationState.value = IdentificationStatusUiState(isLoading = true)
                        }

                        is Resource.Error -> {
                            _identificationState.value =
                                IdentificationStatusUiState(error = it.message ?: "Error")
                        }

                        is Resource.Success -> {
                            val data = it.model
                            // If the model is null, status stays null and the description falls
                            // back to an empty string.
                            val description = it.model?.description ?: ""

                            _identificationState.value =
                                IdentificationStatusUiState(
                                    status = data,
                                    description = description
                                )
                        }

                        else -> {
                            // Any Resource subtype other than the three above ends up here.
                            _identificationState.value = IdentificationStatusUiState(error = "Error")
                        }
                    }
                }
            }
        }
    }

    private fun getUIData() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUiData().collect { resource ->
                withContext(Dispatchers.Main) {
                    when (resource) {
                        is Resource.Loading -> {
                            _uiState.value = OnlineIdentificationUiState(isLoading = true)
                        }

                        is Resource.Error -> {
                            _uiState.value =
                                OnlineIdentificationUiState(error = resource.message ?: "Error")
                        }

                        is Resource.Success -> {
                            // A null model or an empty list leaves the previous state, such as the
                            // loading one, in place.
                            resource.model?.let { list ->
                                val data = list.getOrNull(0)
                                data?.let {
                                    // A null bodies list also exits without writing, so the
                                    // previous state remains.
                                    val bodies = it.bodies ?: return@let

                                    // Each screen text is taken from a fixed position in the first body list
                                    val photoDesc = bodies.getOrNull(0)?.description ?: ""
                                    // Index 1 supplies two fields. For example, with only two
                                    // bodies, every read from index 2 to 7 falls back to an empty
                                    // string.
                                    val instructionStr = bodies.getOrNull(1)?.text ?: ""
                                    val docDesc1 = bodies.getOrNull(1)?.description ?: ""
                                    val docDesc2 = bodies.getOrNull(2)?.text ?: ""
                                    val docDesc3 = bodies.getOrNull(2)?.description ?: ""
                                    val addressDesc = bodies.getOrNull(3)?.description ?: ""
                                    val browseDesc = bodies.getOrNull(4)?.text ?: ""
                                    val browseDesc2 = bodies.getOrNull(4)?.description ?: ""
                                    val templateDesc1 = bodies.getOrNull(5)?.text ?: ""
                                    // Index 7 is read before index 6, but below, 6 becomes the
                                    // success text and 7 the pending text.
                                    val templateDesc3 = bodies.getOrNull(7)?.text ?: ""
                                    val templateDesc2 = bodies.getOrNull(6)?.text ?: ""

                                    // The field names differ from the local names, because each
                                    // field is matched by body index. The new state also drops the
                                    // loading and error values of the previous one.
                                    _uiState.value = OnlineIdentificationUiState(
                                        titleText = photoDesc,
                                        dailyLimitText = instructionStr,
                                        dailyLimitAmount = docDesc1,
                                        monthLimitText = docDesc2,
                                        monthLimitAmount = docDesc3,
                                        extraInfo = addressDesc,
                                        warningTitle = browseDesc,
                                        warning = browseDesc2,
                                        buttonText = templateDesc1,
                                        onlineIdentApplicationStatusSuccessText = templateDesc2,
                                        onlineIdentApplicationStatusPendingText = templateDesc3
                                    )
                                }
                            }
                        }

                        else -> {
                            // Unhandled Resource types show a fixed error message.
                            _uiState.value =
                                OnlineIdentificationUiState(error = "Error")
                        }
                    }
                }
            }
        }
    }
}
