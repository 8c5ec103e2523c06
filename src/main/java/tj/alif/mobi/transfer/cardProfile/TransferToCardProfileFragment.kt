/*
 * Shows the card-profile entry screen as a full-screen dialog whose Compose content is driven by a
 * Hilt-provided TransferCardProfileViewModel. The profile, the patronymic flag and two callbacks
 * come in through the constructor. The back callback also dismisses the dialog, while the done
 * callback leaves dismissal to the caller.
 */
package tj.alif.mobi.transfer.cardProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.common.extensions.dialogFragmentComposeView
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(DialogFragment::class)
class TransferToCardProfileFragment(
    val fullname: TransferCardProfile = TransferCardProfile(),
    val hasPatronymic: Boolean = false,
    val onCardProfileDone: ((TransferCardProfile) -> Unit)? = null,
    val onBackPressed: ((TransferCardProfile) -> Unit)? = null
) : Hilt_TransferToCardProfileFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog is built full-screen.
        setStyle(STYLE_NORMAL, R.style.fullScreenDialog)
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the dialog has neither the
        // receiver's name nor the caller's callbacks, so it closes.
        if (onCardProfileDone == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return dialogFragmentComposeView {
                val transferCardProfileViewModel = hiltViewModel<TransferCardProfileViewModel>()
                // This is reassigned every time this content block runs.
                transferCardProfileViewModel.cardProfile = fullname
                TransferToCardProfile(
                    transferCardProfileViewModel ,
                    hasPatronymic,
                    {
                        // The caller gets the profile first, and then the dialog closes.
                        onBackPressed?.invoke(it)
                        dismiss()
                    },
                    {
                        // Done does not dismiss here; closing the dialog is up to the callback.
                        onCardProfileDone?.invoke(it)
                    })
        }
    }



    override fun onStop() {
        setStyle(STYLE_NORMAL, R.style.AppTheme)
        // Hides the soft keyboard against the host activity so it does not stay open once the
        // dialog stops.
        Utils.hideKeyboard(requireActivity())
        super.onStop()
    }

}
