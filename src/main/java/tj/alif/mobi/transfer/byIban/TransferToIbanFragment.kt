/*
 * Shows a Compose screen for entering an IBAN and, once one is chosen, navigates to the card
 * transfer final phase with a bundle describing an IBAN payment method. The screen reads its
 * subtitle, an optional prefilled IBAN and a category from the fragment arguments. The category is
 * kept in cat so ibanClicked can use its currency and gate. Back navigation and the chosen IBAN
 * come back as callbacks from TransferToIban.
 */
package tj.alif.mobi.transfer.byIban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class TransferToIbanFragment : Hilt_TransferToIbanFragment() {
    /**
     * Set from the "option" argument on each composition. While it is null, ibanClicked falls back
     * to empty strings for currency and gate.
     */
    internal var cat: UiTransferCategoryModel? = null
    internal fun ibanClicked(iban: String) {
        val bundle = bundleOf()
        // All incoming arguments are copied first, so the keys written below replace any with the
        // same name.
        bundle.putAll(arguments)
        bundle.putParcelable(
            "props", PaymentMethodProps(
                iban,
                iban,
                iban,
                "",
                cat?.payload?.currencies?.firstOrNull() ?: "",
                true,

                false,
                "account",
                "iban",
                cat?.gate ?: "",
                "",

                iban,
                null,
                0,

                true,
                "",
                "",
                "",
            )
        )
        bundle.putBoolean("hasCommission", false)
        bundle.putString("cardHolderName", "")
        bundle.putString("accountId", iban)
        bundle.putString("destAddressMethod", "iban")
        bundle.putBoolean("hasDefaultSelectedMethod", false)
        bundle.putParcelable("category", cat)
        bundle.putBoolean("isVisaDirect", true)
        bundle.putBoolean("helperInfo", false)
        // requireView throws when the fragment has no view, so this only works while the view
        // exists.
        Navigation.findNavController(requireView())
            .navigate(R.id.action_transferIbanFragment_to_transferToCardFinalPhase, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it matches
        // the fragment's view lifetime.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AlifTheme {
                val viewModel: TransferToIbanViewModel = hiltViewModel()
                val subTitle = arguments?.getString("subTitle").orEmpty()
                val iban = arguments?.getString("iban").orEmpty()
                cat = arguments?.getParcelable("option")

                // A prefilled IBAN is pushed into the ViewModel once and focused; with none the field
                // starts empty.
                val prefilled = rememberSaveable { mutableStateOf(false) }
                if (iban.isNotEmpty() && !prefilled.value) {
                    prefilled.value = true
                    viewModel.onIbanEntered(iban)
                    viewModel.onIbanFocused()
                }
                TransferToIban(
                    subTitle,
                    viewModel,
                    cat,
                    { Navigation.findNavController(requireView()).navigateUp() },
                    { ibanClicked(it) }
                )
            }
        }
    }
}
