/*
 * When its owner is destroyed, removes that owner's listener from the observable and unregisters
 * itself; it only runs if added to the owner's lifecycle.
 */
package tj.alif.mobi.core.common.helpers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SharedPreferencesObservableIntDataObserver(private val lifeCycleOwner: LifecycleOwner, private val observable: PreferenceHelper.SharedPreferencesObservableIntData) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        observable.listeners.remove(lifeCycleOwner)
        lifeCycleOwner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }
}
