/*
 * Forwards each Boolean emission to AlifAlert.showProgressDialog with the fragment's parent
 * fragment manager, which throws if the fragment has no host.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import tj.alif.mobi.common.AlifAlert

internal class BankProgressObserver(
    private val fragment: Fragment,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        AlifAlert.showProgressDialog(value, fragment.parentFragmentManager)
    }
}
