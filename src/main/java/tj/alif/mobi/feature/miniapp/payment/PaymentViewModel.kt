/*
 * Keeps the payment screen's state in one StateFlow and fills it from the super-app repository.
 * Construction starts collecting the profile to track the limits profile id. paymentMethods and
 * the two condition loaders each clear loading and merge their result into the state. payment
 * reads the chosen method from that state, so methods must be loaded before it is called.
 */
package tj.alif.mobi.feature.miniapp.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.domain.data.superapp.SuperAppRepository

@HiltViewModel
internal class PaymentViewModel @Inject constructor(
    private val superAppRepository: SuperAppRepository
) : ViewModel() {

    /**
     * Falls back to 0 when the profile or its data is null, and is overwritten on each profile
     * emission.
     */
    var limitsProfileId: Int = 0

    private val _uiState: MutableStateFlow<PaymentUiState> = MutableStateFlow(PaymentUiState())
    val uiState: StateFlow<PaymentUiState>
        get() = _uiState

    init {
        profileStatus()
    }


    private fun profileStatus() {
        superAppRepository
            .getProfile()
            .onEach {
                limitsProfileId =
                    it?.profileData?.limitsProfileId ?: 0
            }
            .launchIn(viewModelScope)
    }

    suspend fun bmlCondition(merchantId: String) {
        val response = superAppRepository.prmMerchantCondition(merchantId)
        // Only a 200 response with a payload changes the state; any other result leaves loading
        // and the earlier payload as they were.
        if (response?.code == 200 && response.payload != null) {
            _uiState.update {
                it.copy(loading = false, noBillingPayload = response.payload as NoBillingPayload?)
            }
        }
    }

    fun changeMethodIndex(index: Int) {
        _uiState.update { it.copy(selectedMethodIndex = index) }
    }

    suspend fun payment(params: JSONObject): Flow<PaymentModel> {
        // Throws if methods is still empty or the index is past its end, for example index 2 when
        // only two methods are loaded.
        val props = _uiState.value.methods[uiState.value.selectedMethodIndex]
        // Writes into the caller's JSONObject, so the passed params carry the three source fields
        // after the call.
        params.put("sourceAccount", props.accountId)
        params.put("sourceAccountType", props.method)
        params.put("sourceAccountGate", props.gate)

        return superAppRepository.payment(params)
    }

    fun paymentMethods() {
        superAppRepository
            .updatePaymentMethods()
            .onEach { payload -> _uiState.update { it.copy(loading = false, methods = payload) } }
            .launchIn(viewModelScope)
    }

    suspend fun salomCondition(storeId: String) {
        val resp = superAppRepository.salomCondition(storeId)
        if (resp?.code == 200 && resp.payload != null)
            _uiState.update { it.copy(loading = false, salomConditionsPayload = resp.payload) }
    }
}
