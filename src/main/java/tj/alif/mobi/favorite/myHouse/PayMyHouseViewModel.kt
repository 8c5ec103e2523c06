/*
 * Builds the JSON request bodies for paying a saved house-service favorite and runs the config,
 * payment and ID-picture calls in viewModelScope. Each query method returns a new LiveData that
 * gets exactly one value, posted when its coroutine finishes. The payID and otp fields are shared
 * between payment calls. A caller can send a payment, call setOtp, and then repeat the same
 * payment with the same orderId.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class PayMyHouseViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase
): ViewModel() {
    /**
     * Keeps its value across payment calls while otp is non-empty, so an OTP resend goes out as
     * the same order.
     */
    private var payID: String = ""
    private var otp: String = ""

    /**
     * Returns null for a null list and an empty array for an empty list. Otherwise it maps each
     * field, in order, to an object with keys "id" and "val".
     */
    fun generate(fields: List<ProviderFieldsModel>?): JSONArray? {
        if (fields == null) return null
        val arr = JSONArray()
        for (i in fields) {
            val field = JSONObject()
            field.put("id", i.id)
            field.put("val", i.value)
            arr.put(field)
        }
        return arr
    }

    /**
     * Each call creates a separate LiveData and request, so observers of an earlier call get no
     * later updates.
     */
    fun getLimits(): LiveData<LimitsModel> {
        val result = MutableLiveData<LimitsModel>()

        viewModelScope.launch {
            val limits = configRepository.getLimitsCommission()
            result.postValue(limits)
        }

        return result
    }

    fun identification(params: JSONObject): LiveData<InfoModel> {
        val result = MutableLiveData<InfoModel>()

        viewModelScope.launch {
            val identification = configRepository.identification(params)
            result.postValue(identification)
        }

        return result
    }

    fun payment(
        selectedMethod: PaymentMethodProps,
        providerData: ProvidersPayload,
        favoritePayLoad: FavoritePayLoad
    ): LiveData<PaymentModel> {
        // With no OTP set, the first call gets a new UUID as orderId. After setOtp("1234"), the
        // next call keeps that UUID and sends otp "1234" with it.
        if (otp.isEmpty()) payID = UUID.randomUUID().toString()

        val payload = JSONObject()
        payload.put("sourceAccount", selectedMethod.accountId)
        payload.put("sourceAccountType", selectedMethod.method)
        payload.put("sourceAccountGate", selectedMethod.gate)
        // This is a plain string join, so prefix "A" with account "123" gives "A123".
        payload.put("destAccount", favoritePayLoad.providerFuncPrefix+favoritePayLoad.payeeAccount)
        payload.put("destAccountType", "service")
        payload.put("destAccountGate", "")
        payload.put("orderId", payID)
        payload.put("type", "payment")
        payload.put("providerId", providerData.id)
        payload.put("amount", favoritePayLoad.favAmount)
        payload.put("currencyCode", providerData.currency)
        // When generate returns null, the org.json put removes the "providerFields" key instead of
        // storing null.
        payload.put("providerFields", generate(favoritePayLoad.providerFields))
        payload.put("providerFuncPrefix", favoritePayLoad.providerFuncPrefix)
        payload.put("otp", otp)
        val result = MutableLiveData<PaymentModel>()

        viewModelScope.launch {
            val payment = paymentRepository.payment(payload)
            result.postValue(payment)
            // Runs after the result is posted. It flags the card used as the source for refresh
            // and does nothing if the cache or a matching card is absent.
            appDataCache?.payload?.cards?.firstOrNull { it.id == selectedMethod.accountId }?.needUpdate = true
        }

        return result
    }

    /**
     * Call this before repeating payment so the same payID is sent again with the code.
     */
    fun setOtp(otp: String) {
        this.otp = otp
    }

    /**
     * Fire-and-forget: no result or error reaches the caller.
     */
    fun uploadIdentificationPicture() {
        viewModelScope.launch {
            myIdUseCase.checkIdentificationPictureAndUpload()
        }
    }
}
