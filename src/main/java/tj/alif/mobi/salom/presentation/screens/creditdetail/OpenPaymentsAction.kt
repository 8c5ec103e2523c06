/*
 * Builds the argument bundle for the credit payment container from the current credit info and
 * dispatches a navigation intent that carries it. The state is read at invoke time, so the latest
 * loaded model is used.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.CreditDetailUiState
import tj.alif.mobi.salom.presentation.uistates.CreditInfoUiModel

/** Opens the payment flow for the current credit. */
internal class OpenPaymentsAction(
    private val infoState: State<CreditDetailUiState<CreditInfoUiModel>>,
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val bundle = bundleCreditPayContainer(infoState)
        navigationDispatcher(SalomNavigationIntent.NavigateCreditsPayContainerFragment(bundle))
    }

    /** Builds payment container arguments from the loaded credit info. */
    private fun bundleCreditPayContainer(
        infoState: State<CreditDetailUiState<CreditInfoUiModel>>,
    ): Bundle {
        // The model must be non-null when clicked, or the !! throws; the amount is formatted with
        // Utils.currencyFormatter rather than passed raw.
        return bundleOf(
            "id" to "9",
            "account" to infoState.value.model!!.creditNumber,
            "amount" to Utils.currencyFormatter(infoState.value.model!!.nextPaymentAmountForPayment)
        )
    }
}
