/*
 * Hosts a Compose screen in a Hilt-injected fragment and sends the screen's single callback to one
 * of two navigation destinations. The navigation arguments (title, country, currency code,
 * transfer category) are read inside setContent and handed to TransferCountriesScreen. Its
 * callback gets a card alias payload and a phone. A non-null phone goes to the currency converter;
 * otherwise the payload is unpacked into arguments for the transfer-to-card screen.
 */
package tj.alif.mobi.transfer.transferCountries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.GetCardAliasPayload
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class TransferCountriesByPhoneFragment :
    Hilt_TransferCountriesByPhoneFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode lets the window shrink when the keyboard opens, so the screen's inputs stay
        // visible. If the fragment has no activity yet, nothing is set.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).apply {
        setContent {
            AlifTheme {
                // The title and country are force-unwrapped, so a missing title or
                // visaDirectCountry argument throws when the content composes. The category may be
                // null and is passed on as it is.
                val country = arguments?.getParcelable<TransferCountry>("visaDirectCountry")
                val title = requireArguments().getString("title")!!
                val category = requireArguments().getParcelable<UiTransferCategoryModel>("transferCategory")

                // The currency code falls back to an empty string when the key is absent. Only the
                // country's code is passed, not the whole country.
                TransferCountriesScreen(
                    title,
                    country!!.code,
                    arguments?.getString("currencyCode", "")
                        .toString()
                ) { cardAliasData: GetCardAliasPayload?, phone: String? ->
                    phone?.let {
                        // The phone value is not passed on; it only picks this destination. When
                        // the phone is null, the card alias payload must be non-null, or the force
                        // unwrap below throws.
                        goToScreenById(
                            R.id.action_transferCountriesByPhone_to_currencyConverter
                        )
                    } ?: run {
                        // The gate is passed both at the top level and inside props. The card's
                        // pan fills the account's id, number and masked number.
                        goToScreenById(
                            R.id.action_transferCountriesByPhone_to_transferToCard,
                            bundleOf(
                                "type" to TransferCategory.TRANSFER_BY_PHONE.type,
                                "transferCategory" to category,
                                "gate" to cardAliasData!!.binInfo.gate,
                                "props" to PaymentMethodProps(
                                    accountId = cardAliasData.pan,
                                    accountName = cardAliasData.holderName,
                                    accountNumber = cardAliasData.pan,
                                    balance = "",
                                    currencyCode = cardAliasData.binInfo.currency,
                                    method = SelectedMethod.CARD.type,
                                    gate = cardAliasData.binInfo.gate,
                                    bin = cardAliasData.binInfo.bin,
                                    currencies = cardAliasData.binInfo.currencies,
                                    maskedNumber = cardAliasData.pan
                                ),
                                "issuerName" to cardAliasData.issuerName
                            )
                        )
                    }
                }
            }
        }
    }
}
