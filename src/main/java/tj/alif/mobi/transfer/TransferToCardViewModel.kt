/*
 * Holds state for the card transfer screens: the user's transaction limits from configuration,
 * plus the account and amount the user enters, all exposed as LiveData for observers.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class TransferToCardViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val cardRepository: CardRepository
) : ViewModel() {

    /**
     * The lazy delegate is synchronized by default, so getUserLimits is called at most once per
     * ViewModel instance, on the first read.
     */
    val limits: LiveData<TransactionLimitModel> by lazy {
        configRepository.getUserLimits(viewModelScope)
    }

    /**
     * Both start with no value until the screen writes them.
     */
    val account: MutableLiveData<String> = MutableLiveData()
    val amount: MutableLiveData<String> = MutableLiveData()
}
