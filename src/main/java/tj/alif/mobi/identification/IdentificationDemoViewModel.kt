package tj.alif.mobi.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tj.alif.mobi.core.model.identification.IdentificationDemoRespModel
import tj.alif.mobi.repositories.identification.IdentificationRepository

class IdentificationDemoViewModel(private val identificationRepository: IdentificationRepository) : ViewModel() {

    /**
     * Custom getter: each read calls getDemoInfo() again and returns that call's LiveData.
     */
    val demoInfo: LiveData<IdentificationDemoRespModel> get() = identificationRepository.getDemoInfo()
}
