/*
 * Holds the transfer amount text that the payment screen's layout binds to.
 */
package tj.alif.mobi.vKontakte

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TransferVKontaktePaymentViewModel : ViewModel() {

    val amount = MutableLiveData<String>()
}
