/*
 * Loads merchant logos and submits QR payments and courier orders through the repositories. Each
 * payment call builds a new LiveData, starts a coroutine in viewModelScope and posts the
 * repository result into it. Callers must observe the returned LiveData, because it has no value
 * when the method returns. Set amount before calling qrPayment, since the request body reads its
 * current value.
 */
package tj.alif.mobi.qrpayment

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.identification.OrderCourier
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.payment.QRPaymentModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class QRPaymentViewModel @Inject constructor(
    val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Entered sum in somoni, as text; qrPayment reads it at call time.
     */
    val amount: MutableLiveData<String> = MutableLiveData()

    fun getMerchantLogo(path: String): LiveData<Bitmap?> {
        return configRepository.getMerchantLogo(path)
    }

    fun qrPayment(
        selectedMethod: PaymentMethodProps,
        qrData: QRPayload,
        crc: String,
        terminalId: String?,
        billNumber: String?
    ): LiveData<QRPaymentModel> {
        val dataA: MutableLiveData<QRPaymentModel> = MutableLiveData()
        // Converts the somoni text to diram before it goes into the request.
        val amountValue = Utils.somoniToDiram(amount.value.toString())
        val jsonObject = JSONObject().apply {
            put("sourceAccount", selectedMethod.accountId)
            put("sourceAccountType", selectedMethod.method)
            put("sourceAccountGate", selectedMethod.gate)
            put("currencyCode", "tjs")
            put("destAccountType", "merchant")
            // Each call sends a new random orderId, so two taps make two different orders.
            put("orderId", UUID.randomUUID())
            put("destAccount", qrData.invoiceId)
            put("type", "paymentQr")
            put("comment", "")
            put("amount", amountValue)
            // A non-empty crc marks the newer QR format, which needs these extra fields; a
            // terminalId that isn't an integer is sent as null.
            if (crc.isNotEmpty()) {
                put("crc", crc)
                put("terminalId", terminalId?.toIntOrNull())
                put("billNumber", billNumber ?: "")
            }
        }

        // Repeats the crc check from the body, so the endpoint always matches the fields that were
        // sent.
        val path = if (crc.isNotEmpty()) "payment/qr" else "payment/oldQr"

        viewModelScope.launch {
            val data = paymentRepository.qrPayment(
                path,
                jsonObject
            )
            dataA.postValue(data)
        }
        return dataA
    }

    /**
     * Passes the files and request bodies to the repository unchanged, using the same LiveData
     * pattern as qrPayment.
     */
    fun orderPayment(listofFile: ArrayList<MultipartBody.Part>, city: RequestBody, landmark: RequestBody, address: RequestBody, time: RequestBody, paymethod: RequestBody, payAccount: RequestBody): LiveData<OrderCourier> {
        val dataA: MutableLiveData<OrderCourier> = MutableLiveData()
        viewModelScope.launch {
            val data = paymentRepository.postCourierInfo(listofFile, city, landmark, address, time, paymethod, payAccount)
            dataA.postValue(data)
        }
        return dataA
    }
}
