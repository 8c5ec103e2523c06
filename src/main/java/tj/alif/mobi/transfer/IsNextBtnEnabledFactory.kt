/*
 * Creates a new Boolean MutableLiveData set to false on each call.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.MutableLiveData

internal object IsNextBtnEnabledFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>(false)
}
