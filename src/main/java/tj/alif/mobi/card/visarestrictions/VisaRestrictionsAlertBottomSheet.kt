package tj.alif.mobi.card.visarestrictions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.bottom_sheets.AlertModalCardContent
import tj.alif.mobi.core.ui.theme.AlifTheme

class VisaRestrictionsAlertBottomSheet(
    val title: String = "",
    val description: String = "",
    val cancelClicked: Pair<() -> Unit, String>? = null,
    val accessClicked: Pair<() -> Unit, String>? = null,
    private val onDismiss: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // texts nor the caller's callbacks, so it closes.
        if (accessClicked == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireActivity()
        val view = ComposeView(context)

        // Make the bottom sheet container transparent so the card's own shape shows
        dialog?.apply {
            // The dialog already exists when onCreateView runs. The container is cleared only once
            // the sheet is shown, because design_bottom_sheet is laid out by then.
            setOnShowListener {
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }

        // The composition is kept across temporary detachment and disposed only when the
        // fragment's view lifecycle is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        view.setContent {
            AlifTheme {
                AlertModalCardContent(
                    R.drawable.ic_alert_in_modal,
                    title,
                    description,
                    // A sheet without its callbacks closed in onCreate and gets no view.
                    cancelClicked!!,
                    accessClicked!!,
                )
            }
        }
        return view
    }

    /**
     * Runs for every way the sheet closes, including swipe-down and tapping outside, so the
     * callback fires in all of them.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
