/*
 * Exposes the courier city list for OrderCourierFragment. The repository request is started once
 * when the ViewModel is created, and it survives configuration changes.
 */
package tj.alif.mobi.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.core.model.identification.OrderInfoModel
import tj.alif.mobi.repositories.identification.IdentificationRepository

@HiltViewModel
class OrderCourierViewModel @Inject constructor(
    identificationRepository: IdentificationRepository
): ViewModel() {
    /**
     * The setter is private, so observers always see the LiveData obtained at construction.
     */
    var orderInfo: LiveData<OrderInfoModel> = identificationRepository.getCourierInfo()
        private set
}
