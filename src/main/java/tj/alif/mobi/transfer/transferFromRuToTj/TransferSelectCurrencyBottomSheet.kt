package tj.alif.mobi.transfer.transferFromRuToTj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.databinding.BottomSheetSelectCurrencyBinding
import tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet.CurrencyItem

/**
 * Bottom sheet listing currencies; itemClick receives the chosen string after dismiss() is called.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TransferSelectCurrencyBottomSheet(
    val itemClick: (String) -> Unit,
) : Hilt_TransferSelectCurrencyBottomSheet() {
    private lateinit var binding: BottomSheetSelectCurrencyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectCurrencyBinding.inflate(layoutInflater)

        binding.composeView.setContent {
            AlifTheme {
                // Arguments must hold a "currencies" string list, or the !! throws on first
                // composition. "selectedItem" may be absent, giving null.
                BottomSheetContent(
                    currencyItem = CurrencyItem(
                        currencies = arguments?.getStringArrayList("currencies")!!,
                    ),
                    selectedItem = arguments?.getString("selectedItem"),
                    onItemSelect = {
                        dismiss()
                        itemClick.invoke(it)
                    }
                )
            }
        }

        return binding.root
    }

}
