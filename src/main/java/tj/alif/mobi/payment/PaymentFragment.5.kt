package tj.alif.mobi.payment

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.fensanix.sdk.support.ext.getDp
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.cleanCreditLine
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.salom.data.remote.getSalomData
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel
import tj.alif.mobi.utils.viewVisible

/**
 * Bottom-sheet payment screen for one provider; it also receives list item events through
 * IRecyclerViewItemListener.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PaymentFragment : Hilt_PaymentFragment(),
    IRecyclerViewItemListener {

    private lateinit var providerDefaultField: ProviderFields
    private lateinit var paymentMethodFragment: PaymentMethodFragment
    private var selectedMethod: PaymentMethodProps? = null
    private var trancheDialogFragment: TrancheDialogFragment? = null
    private var lastTrancheNumber: String? = null
    private var trancheCharacter: String? = null
    private var isMultiField = false
    private lateinit var paymentConfirmModel: PaymentConfirmModel
    private lateinit var favorite: FavoritePayLoad

    private fun setProviderIcon(){
        val baseImageUrl = defaultPrefs.providersImgUrl
        // Throws if the provider has no image. Values starting with "http" (https too) are used
        // as-is; any other value is appended to the stored base URL.
        val imageUrl = if (providerData.img!!.startsWith("http")){
            providerData.img
        }
        else{
            baseImageUrl + providerData.img
        }

        // Uzbekistan gets a taller app bar and a larger logo, sized before the image loads into
        // it.
        if (defaultPrefs.countryCode == CountryCode.UZ.name) {
            binding.appbar.layoutParams.height = 135.getDp()
            binding.providerLogo.layoutParams.width = 64.getDp()
            binding.providerLogo.layoutParams.height = 64.getDp()
            binding.collapseToolbar.expandedTitleMarginTop = 82.getDp()
        }
        Glide
            .with(requireContext())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.providerLogo)
    }

    private fun showAccountInfo(showFavBalance: Boolean = false) {
        val regexForMask = if (providerDefaultField.regex != null) {
            providerDefaultField.regex!!.toRegex()
        } else {
            null
        }

        if (providerData.info?.accountInfo == true || isInstallment) {
            val account = viewModel.account.value.toString().trim()
            // An empty account opens the input flow: credit info without an end icon for UZ
            // installments, or the tranche picker for other installments.
            if (viewModel.account.value == null || viewModel.account.value.toString().isEmpty()) {
                if (providerData.info?.installment == "installment_uz") {
                    showCreditInfoUz()
                    binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                } else if (isInstallment) {
                    showTrancheDialog()
                }

            } else {
                // Stops when the cleaned account equals the last tranche number, so the same
                // account does not reload details.
                if (cleanCreditLine(account, trancheCharacter) == lastTrancheNumber) return

                if (isInstallment || viewModel.account.value == null) {
                    // Only runs while no tranche dialog exists.
                    if (trancheDialogFragment == null){
                        val isInstallmentTJ = providerData.info?.installment == "installment_tj"
                        if (isInstallmentTJ){
                            // TJ installment details need a mask regex; without one nothing is
                            // shown.
                            if(regexForMask != null) {
                                showExtraDetails(account, regexForMask)
                            }
                        }else{
                            if (providerData.info?.installment == "installment_uz"){
                                showCreditInfoUz()
                            }
                        }
                    }
                } else {
                    showExtraInfo()
                }
            }
        }else{
            if (showFavBalance){
                binding.extraDetailsInfo.viewVisible()
                // The minus sign is stripped from the amount string, so a balance of -150 shows as
                // 150.
                binding.infoTxt.text = "${getString(R.string.cards_balance)} " + Utils.currencyFormatter(
                    this.requireContext(), favorite.balance.toString().replace("-",""),
                    favorite.balance.toString()
                )
            }
        }
    }

    private fun showConfirm(){
        // Nothing happens until a payment method is chosen.
        if (selectedMethod == null) return
        paymentConfirmModel.amount = viewModel.amount.value!!

        // Throws if the prefix is null. With prefix "992", selected prefix "93" and account "123",
        // the result is "992 93 123".
        val accountPrefix = if (providerDefaultField.prefix!!.isNotEmpty())
            "${providerDefaultField.prefix} " else ""
        val fullAccount = (if (viewModel.selectedPrefix.isNotEmpty())
            accountPrefix + viewModel.selectedPrefix + " " else accountPrefix) + "${viewModel.account.value}"

        if (!isMultiField) {
            paymentConfirmModel.account = fullAccount
        } else {
            paymentConfirmModel.account = viewModel.getDestAccount()
        }
        paymentConfirmModel.operationType = OperationType.PAYMENT

        paymentConfirmModel.amountFormatted = "${replaceDot(viewModel.amountFormatted.value!!)} ${Utils.getCurrencySign(
            this.requireContext(), providerData.currency)}"

        // Cashback is filled in when there is no limit, or the limit is "0" and a non-zero rate is set
        if (providerData.cashBackLimit.isNullOrEmpty() || providerData.cashBackLimit == "0" &&
            providerData.cashBackRate.isNotNullOrEmpty() && providerData.cashBackRate != "0"){
            paymentConfirmModel.cashBackRate = providerData.cashBackRate!!
            // Cashback is the amount times the rate over 100, with the amount parsed back from the
            // formatted string; 200 at rate 1.5 gives 3.0.
            paymentConfirmModel.cashbackAmount = Utils.currencyFormatter(this.requireContext(),
                ((convertToDouble(Utils.clearCurrencyToNumber(paymentConfirmModel.amountFormatted)) * convertToDouble(paymentConfirmModel.cashBackRate)) / 100).toString(),
                providerData.currency.toString()
            )
        }
        paymentConfirmModel.providerCurrency = providerData.currency!!
        if (selectedMethod!!.method == "installments"){
            val salomData = getSalomData()
            // Without active Salom data, the user is asked to activate it and the payment is not
            // confirmed.
            if ((salomData == null) || (salomData.active == false)){
                AlifAlert.showConfirmAlert(
                    requireContext(),
                    "",
                    message = getString(R.string.salom_activation_confirm),
                    okRes = getString(R.string.activate),
                    cancelRes = getString(R.string.cancel)
                ) {
                    // The view is null once it is destroyed, and then navigation is skipped.
                    view?.let {
                        Navigation.findNavController(it).navigateSafe(R.id.action_global_activeSalom)
                    }

                }
                return
            }
            // Read before the callback and used when there is no withdrawal amount; throws if the
            // amount is null.
            val amount = viewModel.amount.value!!.toDouble()
            paymentMethodFragment.confirmPayment(paymentConfirmModel,true) { _, currency, withdrawalAmount ->
                val bundle = bundleOf(
                    "destAccount" to viewModel.account.value
                )
                // A non-empty withdrawal amount marks a conversion, so the withdrawal amount, the
                // entered amount and the currency are all passed.
                if (withdrawalAmount.isNotEmpty()){
                    bundle.putString("amount", replaceCommaAndSpace(Utils.currencyFormatter(Utils.clearCurrencyToNumber(withdrawalAmount))))
                    bundle.putString("convertedAmount", Utils.clearCurrencyToNumber(viewModel.amount.value!!))
                    bundle.putString("currency", currency)
                }else{
                    bundle.putString("amount", amount.toString())
                }
                if (!isMultiField) {
                    // Replaces the destAccount set when the bundle was created.
                    bundle.putString("destAccount", viewModel.account.value as String?)
                } else {
                    bundle.putString("destAccount", viewModel.getDestAccount())
                }
                bundle.putParcelable("providerData",providerData)
                bundle.putString("sourceAccount",selectedMethod!!.accountId)
                bundle.putString("currencyCode",providerData.currency)
                view?.let {
                    val amountReplaced =  if (withdrawalAmount.isNotEmpty())replaceCommaAndSpace(Utils.currencyFormatter(Utils.clearCurrencyToNumber(withdrawalAmount)))?: amount.toString()
                    else amount.toString()
                    val convertedAmount = if (withdrawalAmount.isNotEmpty())Utils.clearCurrencyToNumber(viewModel.amount.value!!) ?: ""
                    else ""
                    val currencyId = if (withdrawalAmount.isNotEmpty())currency else ""
                    // Single-field payments use the account value, falling back to getDestAccount
                    // when it is null; multi-field payments always use getDestAccount.
                    val salomCondition = SalomConditionScreenModel(providerData,amountReplaced,convertedAmount,currencyId,
                    isMultiField.takeIf { !it }?.let { viewModel.account.value as String? ?: viewModel.getDestAccount() } ?: viewModel.getDestAccount(),selectedMethod!!.accountId)
                    // Stored in the view model before navigating to the condition screen.
                    viewModel.saveSalomContidion(salomCondition)
                    Navigation.findNavController(it)
                        .navigateSafe(R.id.action_paymentFragment_to_selectConditionContainer)
                }
            }
        }else{
            // Non-installment methods confirm directly and call requestAdjust first.
            paymentMethodFragment.confirmPayment(paymentConfirmModel) { commResult,currency,_ ->
                requestAdjust()
                confirmPayment(commResult,currency)
            }
        }
    }

}
