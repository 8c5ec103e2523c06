package tj.alif.mobi.feature.history.presentation.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel

/**
 * Hosts [PaymentMethodBottomSheet] over the methods loaded by the history list view model
 * (serviceRepository). paymentTypePosition gives the highlighted row, typePosition reports a tapped
 * row, and closeListener gets the confirmed method; the filter chip goes to the view model.
 */
class PaymentMethodBottomSheetFragment(
    private val serviceRepository: HistoryListViewModel? = null,
    private val paymentTypePosition: () -> Int = { 0 },
    private val closeListener: (PaymentMethodProps) -> Unit = {},
    private val typePosition: (Int) -> Unit = {}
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
                // A sheet without the view model closed in onCreate and gets no view.
                val serviceRepository = serviceRepository!!
                // Collecting both flows recomposes the sheet when a row is tapped or the methods
                // arrive; the highlighted row is read again on each recomposition.
                val uiState = serviceRepository.uiState.collectAsState().value
                val paymentMethodState = serviceRepository.paymentMethodState.collectAsState().value
                PaymentMethodBottomSheet(
                    uiState = uiState.copy(selectedPaymentMethodIndex = paymentTypePosition()),
                    selectPaymentMethod = closeListener,
                    selectPaymentMethodIndex = typePosition,
                    paymentMethods = paymentMethodState.paymentMethods ?: emptyList(),
                    filterWithContent = { serviceRepository.filterWithContent = it },
                    closeSheet = { dismiss() }
                )
            }
        }
    }
}
