/*
 * Each call creates a new MutableLiveData whose value starts at false.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.MutableLiveData

internal object IsCardEnabledFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData(false)
}
