/*
 * Returns a new MutableLiveData holding false every time it is invoked.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.MutableLiveData

internal object IsWalletEnabledFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData(false)
}
