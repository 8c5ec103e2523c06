package tj.alif.mobi.common.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import tj.alif.mobi.R
import tj.alif.mobi.common.Popups
import tj.alif.mobi.core.ui.helpers.navigateSafe

/**
 * Hands result back to the previous screen of the back stack under key; that screen reads it
 * with getNavigationResult.
 */
fun <T> Fragment.setNavigationResult(result: T, key: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * The value a later screen left for this one under key, as LiveData; null when this screen is
 * not on the back stack.
 */
fun <T> Fragment.getNavigationResult(key: String): MutableLiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)

/**
 * Goes back one screen on this fragment's NavController.
 */
fun Fragment.navigateUp() {
    findNavController().navigateUp()
}

/**
 * Listens for the MyID step's "Error" result: its message is shown with an offer to run the MyID
 * step again.
 */
fun Fragment.getMyIdError() {
    setFragmentResultListener("Error") { _, bundle ->
        val message = bundle.getString("message")
        Popups.showMyIdAlert(
            requireContext(),
            if (message.isNullOrEmpty()) getString(R.string.myid_dialog_desc) else message
        ) {
            findNavController().navigateSafe(R.id.action_global_MyIdFragment)
        }
    }
}

/**
 * Opens the MyID step; its "ResultCode" result comes back to this screen's listener.
 */
fun Fragment.goToMyIdWithResult() {
    findNavController().navigateSafe(R.id.action_global_MyIdFragment)
}
