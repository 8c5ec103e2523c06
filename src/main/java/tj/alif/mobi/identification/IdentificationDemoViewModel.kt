/*
 * Exposes the repository's demo information to the fragment through a Hilt-injected view model.
 */
package tj.alif.mobi.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.core.model.identification.IdentificationDemoRespModel
import tj.alif.mobi.repositories.identification.IdentificationRepository

@HiltViewModel
class IdentificationDemoViewModel @Inject constructor(private val identificationRepository: IdentificationRepository) : ViewModel() {

    /**
     * The getter calls getDemoInfo on every read instead of keeping one stored LiveData.
     */
    val demoInfo: LiveData<IdentificationDemoRespModel> get() = identificationRepository.getDemoInfo()
}
