/*
 * Looks up a payment method from the payment repository using JSON parameters and posts the result
 * to LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import tj.alif.mobi.core.model.payment.PaymentMethodModel

internal suspend fun getBalance(
    paymentData: MutableLiveData<PaymentMethodModel>,
    model: HomeViewModel, paramObject: JSONObject
){
        paymentData.postValue(model.paymentRepository.getPaymentMethodByParams(paramObject))
}
