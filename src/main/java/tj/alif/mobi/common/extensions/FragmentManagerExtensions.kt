package tj.alif.mobi.common.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dismisses every dialog (bottom sheets included) that is currently added to this fragment
 * manager, e.g. after navigating away to a screen that must not stay covered by them.
 */
fun FragmentManager.closeDialogs() {
    fragments.filterIsInstance<DialogFragment>().forEach { dialogFragment ->
        dialogFragment.dismissAllowingStateLoss()
    }
}
