package tj.alif.mobi.payment

import android.util.TypedValue
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.adapters.ProviderFieldsAdapter
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.databinding.PaymentFragmentBinding
import tj.alif.mobi.registration.SMSCodeDialogFragment

@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    private val binding by lazy { PaymentFragmentBinding.inflate(layoutInflater) }
    private val defaultPrefs by lazy { PreferenceHelper.defaultPreference(requireContext()) }
    private val viewModel: PaymentViewModel by viewModels()
    lateinit var paymentMethodFragment: PaymentMethodFragment
    lateinit var providerFieldsAdapter: ProviderFieldsAdapter
    lateinit var trancheDialogFragment: TrancheDialogFragment


    /**
     * Both amount and account inputs start disabled until something sets these to true.
     */
    private val amountEnable = MutableLiveData<Boolean>(false)
    private val accountEnable = MutableLiveData<Boolean>(false)
    private var selectedMethod: PaymentMethodProps? = null
    private var destMethod: PaymentMethodProps? = null
    private var accountPayload: CheckAccountPayload? = null
    private var providerDefaultField: ProviderFields? = null
    private var maxAmount: Double? = null
    private var minAmount: Double? = null
    private var invoiceLimits: List<TransactionLimit>? = null
    private var providerFields: List<ProviderFields>? = null
    private var isTaxItemsLoaded: Boolean = false
    private var smsDialog: SMSCodeDialogFragment? = null
    private var lastTrancheNumber = ""
    private val amountWatcher by lazy { AmountInputWatcher(binding.amountPayment) }
    private var trancheCharacter = "."
    private var properties = JSONObject()
    private var favorite: FavoritePayLoad? = null
    private var isMultiField = false
    private var categoriesId = listOf<Int>()


    private fun changeInvoiceLimit() {
        invoiceLimits?.let { list ->
            selectedMethod?.let {
                // Both invoiceLimits and selectedMethod are set here, so destMethod must be
                // non-null or this throws; the method's own currency picks the limit.
                val limit = LimitHelper.getLimit(it, destMethod!!, list, it.currencyCode)
                limit?.let {
                    minAmount = limit.minAmount
                    maxAmount = limit.maxAmount
                }
                // Returns even when no limit matched, so the earlier min and max stay in place and
                // the fallback below is skipped.
                return
            }
        }
        // Fallback bounds when no invoice limit applies
        minAmount = 1.0
        maxAmount = 4800.0
    }

    private fun changeTextSize(view: EditText) {
        // When the country code is UZ the size is always 18sp. Elsewhere, empty text gets the
        // smaller 13sp and any input switches it to 18sp.
        if (view.text.isNullOrEmpty()
            && SettingsHelper.getCountryCode() != CountryCode.UZ.name) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }

    private var myCreditLine: TranchePayload? = null
    private var maxLoanBalance: Double = 0.0
    private var hasMaxLoanBalance = true

    // Drops a trailing "." from the tranche number
    private fun checkTranche(tranche: String): String {
        // Only the text after the first "." is checked: "12." gives "12", "." gives "", and "12.5"
        // or "1.2." stay unchanged.
        return if (tranche.contains(".") && tranche.substringAfter(".").isEmpty()) {
            tranche.substringBefore(".")
        } else {
            tranche
        }
    }

    private var paymentConfirmModel = PaymentConfirmModel(operationType = OperationType.PAYMENT)

}
