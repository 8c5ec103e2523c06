/*
 * Factory that returns a new MutableLiveData starting at false on each call.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.MutableLiveData

private class IsCardEnabledInit : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
