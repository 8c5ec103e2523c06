package tj.alif.mobi.feature.history.presentation.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.domain.utils.PaymentType
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel

/**
 * Hosts [PaymentTypeBottomSheet]; the selected index is kept on the history list view model
 * (serviceRepository), so the sheet reopens with the last choice highlighted.
 */
class PaymentTypeBottomSheetFragment(
    private val filterWithContent: (FilterModel) -> Unit = {},
    private val paymentTypeSelected: (PaymentType) -> Unit = {},
    private val serviceRepository: HistoryListViewModel? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // view model nor the caller's callbacks, so it closes.
        if (serviceRepository == null) dismiss()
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
                PaymentTypeBottomSheet(
                    filterWithContent = filterWithContent,
                    paymentTypeSelected = paymentTypeSelected,
                    closeSheet = { dismiss() },
                    // A sheet without the view model closed in onCreate and gets no view.
                    viewModel = serviceRepository!!
                )
            }
        }
    }
}
