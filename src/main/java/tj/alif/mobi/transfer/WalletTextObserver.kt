/*
 * Hands each observed text to the view model's wallet value via postValue.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.Observer

internal class WalletTextObserver(private val fragment: TransferInternationalCardFragment) :
    Observer<String> {
    override fun onChanged(text: String) {
        fragment.viewModel.wallet.postValue(text.toString())
    }
}
