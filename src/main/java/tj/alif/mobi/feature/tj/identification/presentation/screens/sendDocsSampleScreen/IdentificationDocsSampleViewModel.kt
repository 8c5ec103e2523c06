/*
 * Loads sample images and localized titles for identification documents from the repository and
 * exposes them as two separate UI states. Document-type requests pass through a shared flow that
 * drops consecutive repeats before the private loadSampleData runs, and that path writes the
 * Compose state uiState. The public Boolean overload filters samples by passport material and
 * writes the StateFlow uiSamplesState instead. Both paths turn Loading, Success and Error results
 * into a new state object, so each update replaces every field of the previous one.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendDocsSampleScreen

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.identification.data.SendDocsSampleRepository
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.DocsUiState
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.SamplesUiState
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.TypeOfDocuments

@HiltViewModel
class IdentificationDocsSampleViewModel @Inject constructor(
    private val repository: SendDocsSampleRepository
) : ViewModel() {


    private val _uiState = mutableStateOf(DocsUiState())
    val uiState: State<DocsUiState> = _uiState

    private val _uiSamplesState =
        MutableStateFlow(SamplesUiState())
    val uiSamplesState: StateFlow<SamplesUiState> = _uiSamplesState


    /**
     * Has no replay, so only types emitted while the init collector is subscribed reach
     * loadSampleData.
     */
    private val docTypeState = MutableSharedFlow<TypeOfDocuments>()

    private var sampleDataJob: Job? = null

    init {
        viewModelScope.launch {
            // Consecutive equal types are dropped, so start(FIRST), start(FIRST), start(SECOND)
            // triggers two loads, not three.
            docTypeState.distinctUntilChanged()
                .collect { documentType ->
                    loadSampleData(documentType)
                }
        }
    }

    /**
     * Replaces the samples state with a fresh object, which clears any loaded samples and the
     * loading flag.
     */
    fun setDefault() {
        _uiSamplesState.value =
            SamplesUiState(error = "")
    }

    fun start(docType: TypeOfDocuments) {
        // emit suspends, so it needs its own coroutine to be called from this non-suspending
        // method.
        viewModelScope.launch {
            docTypeState.emit(docType)
        }
    }

    /**
     * Each call cancels the previous collection before launching a new one, so only the
     * latest document type writes _uiState.
     */
    private fun loadSampleData(docType: TypeOfDocuments) {
        val baseUrl = repository.getIdentificationBaseUrl()
        // Each sample's type field is compared with this string to keep only samples for the
        // requested side or selfie.
        val docsType = when (docType) {
            TypeOfDocuments.FIRST -> "front"
            TypeOfDocuments.SECOND -> "back"
            TypeOfDocuments.THIRD -> "selfie"
            TypeOfDocuments.OPTION -> "option"
        }

        sampleDataJob?.cancel()
        sampleDataJob = viewModelScope.launch {
            repository.getSimpleDocs().collect { result ->
                when (result) {
                    is Resource.Loading -> _uiState.value = DocsUiState(isLoading = true)

                    is Resource.Success -> {
                        // A null model gives null data, so every sample field below comes out null
                        // and every title empty.
                        val data = result.model?.filter { it.type.equals(docsType) }

                        // The second matching entry feeds the 2014 fields and the first feeds the
                        // 1996 fields, so the repository's order decides which is which.
                        val firstSampleImage = data?.getOrNull(1)?.img
                        // With fewer than two matches getOrNull returns null and orEmpty turns the
                        // missing title into an empty string.
                        val firstLocalizedTitle = data?.getOrNull(1)?.titleLocalised.orEmpty()

                        val secondSampleImage = data?.getOrNull(0)?.img
                        val secondLocalizedTitle = data?.getOrNull(0)?.titleLocalised.orEmpty()

                        _uiState.value = DocsUiState(
                            passportSample2014 = firstLocalizedTitle,
                            imageSample2014 = baseUrl + firstSampleImage,
                            passportSample1996 = secondLocalizedTitle,
                            imageSample1996 = baseUrl + secondSampleImage
                        )
                    }

                    is Resource.Error -> {
                        // Falls back to "Error" when the result carries no message.
                        _uiState.value = DocsUiState(error = result.message ?: "Error")
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Unlike the private overload, this one keeps no job reference, so each call starts another
     * collection alongside any earlier ones.
     */
    fun loadSampleData(isOldPassport: Boolean) {
        val baseUrl = repository.getIdentificationBaseUrl()
        viewModelScope.launch {
            repository.getSimpleDocs().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // true keeps "paper" samples and false keeps "plastic" ones.
                        val samples = result.model?.filter {
                            if (isOldPassport) it.passportType.equals("paper") else it.passportType.equals(
                                "plastic"
                            )
                        }?.map {
                            // Each sample becomes a pair of full image URL and localized title, in
                            // repository order, and a null model gives an empty list.
                            val sampleImage = baseUrl + it.img
                            val titleLocalised = it.titleLocalised
                            Pair(sampleImage, titleLocalised)
                        } ?: emptyList()

                        _uiSamplesState.value =
                            SamplesUiState(passportSample = samples)
                    }

                    is Resource.Loading -> {
                        _uiSamplesState.value =
                            SamplesUiState(isLoading = true)
                    }

                    is Resource.Error -> {
                        _uiSamplesState.value =
                            SamplesUiState(
                                error = result.message ?: "Error"
                            )
                    }

                    else -> Unit
                }
            }
        }


    }
}
