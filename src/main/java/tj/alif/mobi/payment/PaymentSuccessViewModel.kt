/*
 * Empty view model that the payment success screen obtains from its provider.
 */
package tj.alif.mobi.payment

import androidx.lifecycle.ViewModel

class PaymentSuccessViewModel : ViewModel() {

}
