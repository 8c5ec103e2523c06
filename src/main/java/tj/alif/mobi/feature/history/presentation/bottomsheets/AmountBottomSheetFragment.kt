package tj.alif.mobi.feature.history.presentation.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.domain.utils.AmountData
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.tj.history.R

/**
 * Hosts [AmountBottomSheet]: the chosen range goes out as a filter chip through filterWithContent,
 * then as the request bounds through amountSelected, and the sheet closes.
 */
class AmountBottomSheetFragment(
    private val filterWithContent: ((FilterModel) -> Unit)? = null,
    private val amountSelected: ((AmountData) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has none of the
        // caller's callbacks, so it closes.
        if (filterWithContent == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireActivity()).apply {
        setTransparentBackground()
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AlifTheme {
                // A sheet without the callbacks closed in onCreate and gets no view.
                AmountBottomSheet(
                    filterWithContent = filterWithContent!!,
                    amountSelected = amountSelected!!,
                    closeSheet = { dismiss() }
                )
            }
        }
    }
}

/**
 * Clears the sheet container's background once the dialog is shown, so the sheet's own rounded
 * card shows through.
 */
internal fun BottomSheetDialogFragment.setTransparentBackground() {
    dialog?.apply {
        setOnShowListener {
            findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
