package tj.alif.mobi.identification

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tj.alif.mobi.core.model.identification.OrderInfoModel
import tj.alif.mobi.repositories.identification.IdentificationRepository

class OrderCourierViewModel @ViewModelInject constructor(
    identificationRepository: IdentificationRepository
): ViewModel() {
    /**
     * The repository's LiveData is exposed directly. The private setter means callers can only
     * observe it.
     */
    var orderInfo: LiveData<OrderInfoModel> = identificationRepository.courierInfo
        private set
}
