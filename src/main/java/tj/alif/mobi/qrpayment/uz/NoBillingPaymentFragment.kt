/*
 * Shows a payment screen where the user enters an amount for the provider passed in the navigation
 * arguments, confirms it, and is sent to a result screen. The fragment forwards typing, clicks and
 * the chosen payment method to NoBillingPaymentViewModel and reacts to its LiveData streams:
 * button state, limit and error text, a progress dialog, a confirmation sheet, and navigation on
 * success or failure. Back, confirm, success and error observers are tied to the fragment's
 * lifecycle in onCreate. The view-bound observers are tied to viewLifecycleOwner in onViewCreated.
 * The payment method selected through onItemClicked is stored on the view model, and both result
 * paths later read its currency code from there.
 */
package tj.alif.mobi.qrpayment.uz

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fensanix.sdk.support.ext.getDp
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.CardAction
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData
import tj.alif.mobi.core.model.requisite.common.toPaymentConfirmationData
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.FragmentNoBillingPaymentBinding
import tj.alif.mobi.requisite.data.common.ConfirmData
import tj.alif.mobi.requisite.presentation.dialogs.PaymentConfirmBottomSheetDialog
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class NoBillingPaymentFragment : Hilt_NoBillingPaymentFragment(), IRecyclerViewItemListener {

    /**
     * The binding is created lazily, once per fragment instance, so every call to onCreateView
     * returns the same root view for as long as the fragment object lives.
     */
    private val viewBinding by lazy { FragmentNoBillingPaymentBinding.inflate(layoutInflater) }
    private val viewModel: NoBillingPaymentViewModel by viewModels()
    private val navArgs: NoBillingPaymentFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as lifecycle owner, so they stay registered
        // across view recreation. They write to the binding, which the lazy property keeps alive.
        viewModel.backLiveData.observe(this, backObserver)
        viewModel.paymentConfirmLiveData.observe(this, confirmDialogObserver)
        viewModel.successLiveData.observe(this, successObserver)
        viewModel.errorLiveData.observe(this, errorObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enum name is compared with the stored country code string. Only for UZ are the app
        // bar and the logo enlarged, to 135dp and 64dp.
        val isUz = CountryCode.UZ.name == PreferenceHelper.defaultPreference(requireActivity()).countryCode
        if (isUz) {
            viewBinding.appbar.layoutParams.height = getDp(135)
            viewBinding.providerLogo.layoutParams.width = getDp(64)
            viewBinding.providerLogo.layoutParams.height = getDp(64)
        }

        Glide.with(requireContext())
            .load(navArgs.noBilling.pic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewBinding.providerLogo)

        viewBinding.collapseToolbar.title = navArgs.noBilling.legalName

        viewBinding.amountPayment.requestFocus()
        viewBinding.amountPayment.showKeyboard()
        // TextView calls its watchers in the order they were added, so this formatting watcher
        // runs before the watcher below that reads the text.
        viewBinding.amountPayment.addTextChangedListener(
            AmountInputWatcher(viewBinding.amountPayment)
        )
        viewBinding.amountPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the current text to the view model, which answers through the
                // enable-pay, limit-text and error-id streams observed below. The trimmed text is
                // mirrored into invisibleAmount.
                viewModel.amountChanged(s.toString(), requireContext())
                viewBinding.invisibleAmount.setText(s.toString().trim())
            }
        })
        viewModel.enablePayLiveData.observe(viewLifecycleOwner, enablePayBtnObserver)
        viewModel.limitTextLiveData.observe(viewLifecycleOwner, limitTextObserver)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.errorTextIdLiveData.observe(viewLifecycleOwner, errorTextIdObserver)

        viewBinding.toolbar.setNavigationOnClickListener {
            viewModel.back()
        }

        viewBinding.paymentButton.setOnClickListener {
            // Only the navigation arguments and a context go in here. The view model replies
            // through paymentConfirmLiveData, and confirmDialogObserver then opens the sheet.
            viewModel.showConfirmDialog(
                noBillingPayload = navArgs.noBilling,
                storeId = navArgs.storeId,
                context = requireContext()
            )
        }
        viewBinding.amountSuffix.text = Utils.getCurrencySign(
            requireContext(), SettingsHelper.walletCurrency
        )
        // The currency suffix stays visible while focused or while an amount is entered
        viewBinding.amountPayment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewBinding.amountSuffix.viewVisible()
            } else if (viewBinding.amountPayment.text.toString().isEmpty()) {
                viewBinding.amountSuffix.viewGone()
            }
        }
    }

    private val loadingObserver = Observer<Boolean> {
        if (it) {
            AlifAlert.showProgressDialog(requireContext())
        } else {
            AlifAlert.hideProgressDialog()
        }
    }

    private val backObserver = Observer<Unit> {
            findNavController().popBackStack()
    }

    /**
     * The pair's first and second values fill the two arguments of the limit_error string, and the
     * result is shown as the input layout's error.
     */
    private val limitTextObserver = Observer<Pair<String, String>> {
        viewBinding.amountEditTextInputLayout.error =
            String.format(getString(R.string.limit_error, it.first, it.second))
    }

    private val errorTextIdObserver = Observer<Int> {
        // Zero means there is no error, so it clears the field's error instead of looking up a
        // resource.
        viewBinding.amountEditTextInputLayout.error = if (it == 0) null else getString(it)
    }

    /**
     * Each emission builds a new sheet, so repeated emissions each show a new dialog.
     */
    private val confirmDialogObserver = Observer<ConfirmData> { confirmData ->
        val dialog = PaymentConfirmBottomSheetDialog()
        dialog.setData(confirmData)
        dialog.setOnConfirmClickListener {
            // The amount is read from the field when the user taps confirm, not taken from
            // confirmData, so an edit made while the sheet is open is what gets paid.
            viewModel.performPay(
                navArgs.storeId,
                navArgs.noBilling,
                viewBinding.amountPayment.text.toString()
            )
        }
        dialog.show(parentFragmentManager, PaymentConfirmBottomSheetDialog::class.java.name)
    }

    private val enablePayBtnObserver = Observer<Boolean> { enable ->
        viewBinding.paymentButton.isEnabled = enable
        // The hint turns Primary500 when paying is allowed and Basic300 when it is not, so its
        // colour follows the button's enabled state.
        viewBinding.amountEditTextInputLayout.setHintTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (enable) R.color.Primary500 else R.color.Basic300
                )
            )
        )
    }

    /**
     * The success path converts each PaymentConfirmData into its display form. If no payment
     * method has been selected, the currency falls back to an empty string.
     */
    private val successObserver = Observer<List<PaymentConfirmData>> { data ->
        val bundle = bundleOf("hasCurrency" to true)
        val paymentData = PaymentConfirmModel().apply {
            this.data = data.map {
                it.toPaymentConfirmationData(requireContext())
            }.toCollection(ArrayList())
            currency = viewModel.paymentMethodProps?.currencyCode ?: ""
            amount = Utils.removeTailZeros(viewBinding.amountPayment.text.toString())
        }
        // The result screen reads this bundle under the keys paymentConfirmModel and hasCurrency.
        // Those key names must match what that screen expects.
        bundle.putParcelable("paymentConfirmModel", paymentData)
        findNavController().navigateSafe(
            R.id.action_noBillingFragment_to_paymentResultFragment,
            bundle
        )
    }

    override fun onLimitChanged() {
        //do nothing
    }

    override fun onItemClicked(item: PaymentMethodProps?) {
        // A null item, or the item whose accountId equals the ADD action name, returns early and
        // leaves the current selection unchanged.
        if (item == null || item.accountId == CardAction.ADD.name) {
            return
        }
        viewModel.paymentMethodProps = item
        // The current text is re-checked so that the limit text and the button state are
        // recomputed for the newly chosen method without waiting for another edit.
        viewModel.amountChanged(viewBinding.amountPayment.text.toString(), requireContext())
    }

    /**
     * The failure path builds a model with no data list and status FAILED, then goes to the same
     * result destination as success, so that screen tells the two apart by status.
     */
    private val errorObserver = Observer<Unit> {
        val bundle = bundleOf("hasCurrency" to true)
        val paymentConfirmData = PaymentConfirmModel().apply {
            currency = viewModel.paymentMethodProps?.currencyCode ?: ""
            amount = Utils.removeTailZeros(viewBinding.amountPayment.text.toString())
            status = TransactionStatus.FAILED
        }

        bundle.putParcelable("paymentConfirmModel", paymentConfirmData)
        findNavController().navigateSafe(
            R.id.action_noBillingFragment_to_paymentResultFragment,
            bundle
        )
    }
}
