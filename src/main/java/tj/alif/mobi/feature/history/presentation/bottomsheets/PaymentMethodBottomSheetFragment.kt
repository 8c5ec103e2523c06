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
    private val serviceRepository: HistoryListViewModel,
    private val paymentTypePosition: () -> Int,
    private val closeListener: (PaymentMethodProps) -> Unit,
    private val typePosition: (Int) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireActivity()).apply {
        setTransparentBackground()
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AlifTheme {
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
