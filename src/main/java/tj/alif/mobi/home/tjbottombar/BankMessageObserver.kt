/*
 * Shows each emitted string as an alert with an empty title; requireContext throws if the fragment
 * is detached when a value arrives.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import tj.alif.mobi.common.AlifAlert

internal class BankMessageObserver(
    private val fragment: Fragment,
) : Observer<String> {

    override fun onChanged(value: String) {
        AlifAlert.showAlert(fragment.requireContext(), "", value)
    }
}
