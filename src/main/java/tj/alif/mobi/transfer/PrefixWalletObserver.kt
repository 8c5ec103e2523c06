/*
 * Posts each observed text into the fragment view model's wallet value.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.Observer

internal class PrefixWalletObserver(private val fragment: TransferInternationalCardFragment) :
    Observer<String> {
    override fun onChanged(text: String) {
        fragment.viewModel.wallet.postValue(text.toString())
    }
}
