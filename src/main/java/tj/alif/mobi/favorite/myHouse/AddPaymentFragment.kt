/*
 * Lets the user enter a provider's account number and amount and save them as a favorite,
 * optionally into a my-house category. onViewCreated reads the provider from the "service"
 * argument, and initDataBinding wires up the account field, tranche lookup, prefix picker, limits
 * and validation. createFavorite then sends the payload through MyHouseViewModel and navigates
 * according to the "favType" and "fromScreen" arguments. Two LiveData flags, accountEnable and
 * amountEnable, are set by the account and amount checks, and together they decide whether the add
 * button is enabled. For installment providers, focus changes and the end icon start tranche
 * lookups, while lastTrancheNumber and trancheCharacter remember the last looked-up number so the
 * same one is not fetched again.
 */
package tj.alif.mobi.favorite.myHouse

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ProviderFieldsAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.cleanCreditLine
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.model.credit.Credit
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.enums.ScreensFavorite
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.FragmentAddPaymentBinding
import tj.alif.mobi.favorite.FavoriteViewModel
import tj.alif.mobi.payment.PrefixBottomDialog
import tj.alif.mobi.payment.TrancheDialogFragment
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class AddPaymentFragment : Hilt_AddPaymentFragment() {

    /**
     * Inflated once per fragment instance rather than once per view, so when the view is destroyed
     * and recreated the same views come back with their listeners still attached.
     */
    private val binding: FragmentAddPaymentBinding by lazy {
        FragmentAddPaymentBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this fragment, so the account, amount and selectedPrefix kept in it outlive a view
     * recreation.
     */
    private val viewModel: MyHouseViewModel by viewModels()

    /**
     * Set from the "service" argument in onViewCreated; providerDefaultField is the first of the
     * provider's fields and supplies the prefix, hint, keyboard and regex for the single account
     * input.
     */
    private lateinit var providerData: ProvidersPayload
    private lateinit var providerFields: List<ProviderFields>
    private lateinit var providerDefaultField: ProviderFields
    private lateinit var defaultPrefs: SharedPreferences
    /**
     * When true, the account is entered through a list of provider fields instead of the single
     * phonePayment input, and createFavorite takes it from viewModel.getDestAccount.
     */
    private var isMultiField: Boolean = false

    /**
     * Formats what is typed into amountPayment; being lazy, it is only built once the binding is
     * used, and it is attached once behind the textWatchersAdded guard.
     */
    private val amountWatcher by lazy {
        AmountInputWatcher(binding.amountPayment)

    }

    /**
     * Payload of a tranche lookup made with an empty credit line number; once it is set, the end
     * icon can reopen the tranche picker while the account field is empty.
     */
    private var myCreditLine: TranchePayload? = null

    /**
     * Lower and upper limits for the provider's currency, set by setLimit; a null bound is not
     * checked in validateAmount.
     */
    private var minAmount: Double? = null

    private var maxAmount: Double? = null

    /**
     * Both flags must be true for the add button to be enabled, as the observers in validateFields
     * combine them; each flag also colours its own field's hint.
     */
    private val amountEnable = MutableLiveData(false)
    private val accountEnable = MutableLiveData(false)


    /**
     * Account or tranche number last looked up, kept so that focus changes and the end icon do not
     * fetch the same number again; it is reset to empty when a typed tranche is not found, so the
     * next attempt looks it up.
     */
    private var lastTrancheNumber = ""
    /**
     * Non-digit characters of the last tranche number, for example "." for "12345.2"; passed to
     * cleanCreditLine wherever the typed account is compared with lastTrancheNumber.
     */
    private var trancheCharacter = "."

    /**
     * The text watchers are added once, as the same binding comes back when the view is recreated.
     */
    private var textWatchersAdded = false


    /**
     * Non-null while a tranche picker opened by showTrancheDialog is held; showAccountInfo skips
     * installment lookups while it is set, and the picker's putNumber callback clears it.
     */
    private var trancheDialogFragment: TrancheDialogFragment? = null

    /**
     * Returns the root of the lazily inflated binding, so every call hands back the same view
     * tree.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the layout's data binding.
        binding.setViewModel(viewModel)
        // Resize mode makes the window shrink when the soft keyboard opens instead of letting the
        // keyboard cover it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The "service" argument is required; a missing one throws here.
        providerData =
            arguments?.getParcelable<ProvidersPayload>("service")!!

        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        // Runs only after providerData and defaultPrefs are set, because it reads both.
        initDataBinding()
    }
    /**
     * Closes the tranche picker, the keyboard and the progress dialog so that none of them
     * outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        trancheDialogFragment?.dismiss()
        Utils.hideKeyboard(requireActivity())
        AlifAlert.showProgressDialog(false)
    }

    /**
     * Builds the screen from providerData: fields, installment end icon, logo, buttons, focus and
     * currency suffix, and finally limits, validation listeners and the prefix picker.
     */
    private fun initDataBinding() {
        binding.apply {
            name.text = providerData.title

        }

        // In multi-field mode, the single account input and the prefix spinner are hidden and the
        // provider's fields are shown in a list. The list's adapter posts the collected values to
        // fieldsJson, and each new value re-evaluates accountEnable through fieldsValidated for
        // the number of fields.
        if (isMultiField) {
            binding.spinnerLayout.viewGone()
            binding.phoneEditTextInputLayout.viewGone()
            val adapter =
                ProviderFieldsAdapter(
                    requireContext(),
                    providerFields,
                    { updateFields ->
                        viewModel.fieldsJson.postValue(updateFields)
                    },
                    parentFragmentManager
                )
            val layout = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.providerFields.viewVisible()
            binding.providerFields.layoutManager = layout
            binding.providerFields.adapter = adapter
            adapter.notifyDataSetChanged()
            viewModel.fieldsJson.observe(viewLifecycleOwner) {
                accountEnable.postValue(viewModel.fieldsValidated(providerFields.size))
            }
        }

        // A provider without fields gets an empty list, and then the index on the next line
        // throws, so at least one field is required.
        providerFields = providerData.fields ?: listOf()
        providerDefaultField = providerFields[0]

        binding.apply {
            phoneEditTextInputLayout.prefixText = providerDefaultField.prefix
            phoneEditTextInputLayout.hint = providerDefaultField.title
            // The field's keyboard value is required and picks the input type.
            phonePayment.inputType = Utils.getKeypadLayoutType(providerDefaultField.keyboard!!)
        }

        // Only installment providers get the end-icon action, and the default field's regex is
        // required here.
        if (isInstallment()) {
            val regex = Regex(providerDefaultField.regex!!)
            binding.phoneEditTextInputLayout.setEndIconOnClickListener {
                // With an empty account, the icon reopens the picker from the tranche list stored
                // in myCreditLine, or shows an error if no such list has been loaded yet.
                if (viewModel.account.value.isNullOrEmpty()) {
                    if (myCreditLine != null) showTrancheDialog()
                    else {
                        binding.phoneEditTextInputLayout.error =
                            getString(R.string.error_empty_tranche)
                    }
                } else {
                    // A valid account equal to lastTrancheNumber is looked up by its part before
                    // "." (the whole string when there is no "."). Any other valid account is
                    // looked up by the typed text, with a trailing "." removed by checkTranche, so
                    // "12345." becomes "12345".
                    if (viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)) {
                        if (viewModel.account.value == lastTrancheNumber) {
                            showTrancheDialog(lastTrancheNumber.substringBefore(".", lastTrancheNumber))
                        } else showTrancheDialog(checkTranche(binding.phonePayment.text.toString()).trim())
                    } else binding.phoneEditTextInputLayout.error =
                        getString(R.string.error_fill_correctly)
                }
            }
        }

        setProviderIcon()

        binding.apply {
            // Clearing focus first makes the account field's focus listener run before the
            // favorite is created.
            addButton.setOnClickListener {
                phonePayment.clearFocus()
                createFavorite()
            }

            icBack.setOnClickListener { findNavController().navigateUp() }
        }


        // In single-field mode, the account input gets focus, its cursor is placed by
        // setCursorPosition for the stored account, and the keyboard opens.
        if (!isMultiField) {
            binding.phonePayment.requestFocus()
            binding.phonePayment.setCursorPosition(viewModel.account.value)
            binding.phonePayment.showKeyboard()
        }

        binding.amountSuffix.setText(
            tj.alif.mobi.core.common.utils.Utils.getCurrencySign(
                requireContext(),
                providerData.currency
            )
        )

        // Copies the amount field's text into invisibleAmount whenever the view model's amount
        // changes.
        viewModel.amount.observe(viewLifecycleOwner) {
            binding.invisibleAmount.setText(binding.amountPayment.text.toString())
        }

        setLimit()
        validateFields()
        setFunctionalPrefix()
    }


    /**
     * Drops a trailing "." that has nothing after it: "12345." gives "12345", while "12345.2" and
     * "12345" come back unchanged.
     */
    private fun checkTranche(tranche: String): String {
        return if (tranche.contains(".") && tranche.substringAfter(".").isEmpty()) tranche.substringBefore(
            "."
        ) else tranche
    }

    /**
     * True only for the two installment kinds named in the provider info; a null info gives false.
     */
    private fun isInstallment(): Boolean {
        return providerData.info?.installment == "installment_tj" || providerData.info?.installment == "installment_uz"
    }

    /**
     * Callback for PrefixBottomDialog; the prefix stored in the view model is the one put in front
     * of the account in createFavorite.
     */
    private fun functionalPrefixCallBack(prefix: String) {
        viewModel.selectedPrefix = prefix
        binding.spinnerEditText.setText(prefix)
    }

    /**
     * Picker callback: the chosen tranche becomes the account and its details are shown.
     */
    private fun onclickListener(item: Tranche) {
        viewModel.account.value = item.trancheNumber
        binding.extraDetailsInfo.visibility = View.VISIBLE
        showTrancheInfo(item)
    }

    /**
     * Prefixes apply only in single-field mode, and only when the default field lists at least
     * one. A single prefix is folded into the prefix text (field prefix "AB" and prefix "12" show
     * "AB 12") and the spinner is hidden, while several prefixes show the spinner. The first
     * prefix is preselected only when none is stored, so a choice kept in the view model survives
     * view recreation.
     */
    private fun setFunctionalPrefix() {
        if (!isMultiField) {
            providerDefaultField.functionalPrefix?.let {
                if (it.isNullOrEmpty()) return

                if (it.size == 1) {
                    binding.phoneEditTextInputLayout.prefixText =
                        "${providerDefaultField.prefix} " + it[0]
                    binding.spinnerLayout.viewGone()
                } else binding.spinnerLayout.viewVisible()

                viewModel.getDestAccount()
                if (viewModel.selectedPrefix.isEmpty()) {
                    viewModel.selectedPrefix = it[0]
                    binding.spinnerEditText.setText(it[0])
                }

                binding.spinnerEditText.setOnClickListener {
                    binding.amountPayment.clearFocus()
                    PrefixBottomDialog.newInstance(
                        providerDefaultField.functionalPrefix!!,
                        ::functionalPrefixCallBack
                    ).show(parentFragmentManager, "prefixBottomDialog")
                }
            }
        }
    }

    /**
     * Takes the first limit whose currency matches the provider's; with no match or no limits,
     * both bounds stay null and validateAmount checks neither.
     */
    private fun setLimit() {
        val limit = providerData.limiting?.firstOrNull { it.currency == providerData.currency }
        limit?.let {
            minAmount = it.min
            maxAmount = it.max
        }
    }

    /**
     * An image value starting with "http" is used as it is, and any other is appended to the base
     * URL stored in preferences; a null img throws.
     */
    private fun setProviderIcon() {
        val logoUrl = defaultPrefs.providersImgUrl
        val logo = if (providerData.img!!.startsWith("http")) providerData.img
        else logoUrl + providerData.img
        binding.logo.loadImage(logo!!)
    }

    /**
     * Runs only for providers with account info or installments. With an empty account, the uz
     * kind shows its credit info and the other installment kind opens the tranche lookup, while a
     * non-installment provider does nothing. A non-empty account that differs from
     * lastTrancheNumber goes to the account check for non-installment providers, and to the
     * tranche or credit lookup for installment ones, unless a tranche picker is held.
     */
    private fun showAccountInfo(showFavBalance: Boolean = false) {

        val regex = Regex(providerDefaultField.regex!!)

        if (providerData.info?.accountInfo == true || isInstallment()) {
            val accountNumber = viewModel.account.value.toString().trim()

            if (viewModel.account.value.isNullOrEmpty()) {
                when (providerData.info?.installment) {
                    "installment_uz" -> {
                        showCreditInfoUz()
                        binding.phoneEditTextInputLayout.endIconMode = END_ICON_NONE
                    }

                    else -> {
                        if (isInstallment()) showTrancheDialog()
                    }
                }
            } else {
                if (viewModel.account.value.toString().isNotEmpty()) {
                    if (accountNumber.cleanCreditLine(
                            trancheCharacter
                        ) != lastTrancheNumber
                    ) {
                        if (!isInstallment() && viewModel.account.value != null) showExtraInfo()
                        else {
                            if (trancheDialogFragment == null) when (providerData.info?.installment) {
                                "installment_tj" -> showExtraDetails(accountNumber, regex)
                                "installment_uz" -> showCreditInfoUz()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the info text from a Credit: its number line, the names of its goods separated by
     * spaces, the next payment day, and the rounded next-payment and total amounts formatted in
     * the credit's currency.
     */
    private fun showCreditInfo(creditPayload: Credit) {
        binding.infoTxt.text =
            StringBuilder()
                .append(
                    getString(
                        R.string.tranche_installments,
                        creditPayload.number.toString()
                    ) + "\n"
                )
                .apply {
                    creditPayload.goods?.forEach { good -> append("${good.name} ") }
                }
                .append("\n")
                .append(getString(R.string.tranche_date) + " ")
                .append("${creditPayload.nextPaymentDay}\n")
                .append(getString(R.string.tranche_amount) + " ")
                .append(
                    tj.alif.mobi.core.common.utils.Utils.currencyFormatter(
                        requireContext(),
                        creditPayload.nextPaymentAmount?.round().toString(),
                        creditPayload.currency.toString()
                    )
                )
                .append("\n")
                .append(getString(R.string.tranche_general_amount) + " ")
                .append(
                    tj.alif.mobi.core.common.utils.Utils.currencyFormatter(
                        requireContext(),
                        creditPayload.totalAmount?.round().toString(),
                        creditPayload.currency.toString()
                    )
                )
    }

    /**
     * Uses the optional "credit" argument. When its number matches the account, the amount is
     * filled with its rounded next payment through the view model's amount, and its details are
     * shown. Otherwise, or when there is no credit but the account is typed, the amount is cleared
     * and the account is checked through showExtraInfo. With no credit and an empty account, only
     * the end icon is removed.
     */
    private fun showCreditInfoUz() {
        binding.phoneEditTextInputLayout.endIconMode = END_ICON_NONE
        val tranche = viewModel.account.value ?: ""
        val creditInfo = requireArguments().getParcelable<Credit>("credit")

        binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE

        if (creditInfo != null) {
            if (creditInfo.number == viewModel.account.value) {
                AmountInputWatcher.setMoveToEnd(true)
                // Focus moves to the amount before the prefilled value is posted through the view
                // model.
                binding.amountPayment.requestFocus()
                viewModel.amount.postValue(
                    AmountInputWatcher.currencyFormatter(
                        creditInfo.nextPaymentAmount?.round().toString()
                    )
                )
                binding.extraDetailsInfo.viewVisible()
                showCreditInfo(creditInfo)
            } else {
                binding.amountPayment.setText("")
                showExtraInfo()
            }
        } else if (tranche.isNotEmpty()) {
            binding.amountPayment.setText("")
            showExtraInfo()
        }
    }

    /**
     * Runs only for a number that differs from the last looked-up one. If the typed text is
     * invalid it gets an error, and a non-empty, valid account opens the tranche lookup for
     * itself.
     */
    private fun showExtraDetails(accountNumber: String, regex: Regex) {
        if (accountNumber.cleanCreditLine(trancheCharacter) != lastTrancheNumber) {
            if (!viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)) {
                binding.phoneEditTextInputLayout.error =
                    getString(R.string.error_fill_correctly)
            }

            if (accountNumber.isNotEmpty()) {
                if (viewModel.isAccountValid(accountNumber, regex)) if (viewModel.account.value?.let {
                        it.cleanCreditLine(
                            trancheCharacter
                        )
                    } != lastTrancheNumber
                ) showTrancheDialog(accountNumber)
            }
        }
    }


    /**
     * Checks the typed account with the provider through paymentCheck. lastTrancheNumber records
     * the raw typed text, and accountEnable stays false until a success code arrives, so the add
     * button is off during the check.
     */
    private fun showExtraInfo() = binding.apply {
        lastTrancheNumber = phonePayment.text.toString()
        accountEnable.value = false
        progressBar.viewVisible()
        val observe = this@AddPaymentFragment.viewModel.paymentCheck(
            providerData.id,
            providerData,
        )

        observe.observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            binding.progressBar.viewGone()
            // On success, the info is parsed into a CheckAccountPayload, the account is enabled
            // and the message is shown. When an invoice amount comes back, it is written into the
            // amount field without spaces and that field is locked.
            when (it.code) {
                200 -> {
                    val info = it.payload?.info.toString()
                    val checkAccountPayload = CheckAccountPayload.checkAccountParser(info)
                    accountEnable.value = true
                    extraDetailsInfo.visibility = View.VISIBLE
                    infoTxt.text = checkAccountPayload?.message
                    checkAccountPayload?.invoiceAmount?.let { amount ->
                        amountPayment.setText(amount.replaceSpace())
                        amountPayment.isEnabled = false
                    }
                }

                // Code 1531 shows the server message followed by the provider error text in the
                // error colour, and leaves the account disabled.
                1531 -> {
                    extraDetailsInfo.visibility = View.VISIBLE
                    val spannableString = ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.error)
                    )
                    Utils.setTextWithSpan(
                        infoTxt,
                        it.message + "\n\n" + getString(R.string.provider_error),
                        getString(R.string.provider_error),
                        spannableString
                    )
                }

                // Code 1582 is handled like success, then the temporary provider error is added
                // below the message in the error colour.
                1582 -> {
                    val info = it.payload?.info.toString()
                    val checkAccountPayload = CheckAccountPayload.checkAccountParser(info)
                    accountEnable.value = true
                    extraDetailsInfo.visibility = View.VISIBLE
                    infoTxt.text = checkAccountPayload?.message
                    checkAccountPayload?.invoiceAmount?.let { amount ->
                        amountPayment.setText(amount.replaceSpace())
                        amountPayment.isEnabled = false
                    }
                    val spannableString = ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.error)
                    )
                    Utils.setTextWithSpan(
                        infoTxt,
                        infoTxt.text.toString() + "\n\n" + getString(R.string.provider_error_temp),
                        getString(R.string.provider_error_temp),
                        spannableString
                    )
                }

                else -> {
                    // Any other code hides the details and shows the message as the account
                    // field's error, with accountEnable left false.
                    extraDetailsInfo.visibility = View.GONE
                    AlifAlert.setDialog(null)
                    phoneEditTextInputLayout.error = it.message
                }
            }
        }
    }

    /**
     * Looks up tranches for the credit line part of the given number, and trancheCharacter becomes
     * every non-digit in it. "12345.2" gives "." and a lookup of "12345", while "12345" or an
     * empty number gives an empty character and is looked up as it is.
     */
    private fun showTrancheDialog(trancheNumber: String = "") {
        var creditLineNumber = trancheNumber
        trancheCharacter = trancheNumber.filterNot { it.isDigit() }
        // The contains check matters when several non-digits are spread out: "1.2.3" gives "..",
        // which does not occur in the number, so the number is sent whole.
        if (trancheNumber.contains(trancheCharacter) && trancheCharacter.isNotNullOrEmpty()) {
            creditLineNumber = creditLineNumber.substringBefore(trancheCharacter)
        }
        val observe =
            viewModel.getTranches(creditLineNumber)

        observe.observe(viewLifecycleOwner) {
            // The progress dialog and the keyboard are closed for every response, including codes
            // not handled below.
            AlifAlert.showProgressDialog(false)
            view?.let { view -> Utils.hideKeyboard(requireActivity(), view) }
            if (it.code == 200 && it.payload != null) {
                // Only the lookup made with an empty number is stored, so the end icon can reopen
                // it later.
                if (creditLineNumber.isEmpty()) myCreditLine = it.payload!!
                // Tranches from every credit line and credits outside any credit line are
                // flattened into one list; an empty list changes nothing.
                val list = buildList {
                    it.payload?.creditLines?.forEach { creditLine ->
                        creditLine.tranches?.let { tranches -> addAll(tranches) }
                    }
                    it.payload?.creditsWithoutCreditLine?.let { tranches -> addAll(tranches) }
                }
                if (list.isNotEmpty()) {
                    // A single tranche is chosen without asking: it becomes the account and
                    // lastTrancheNumber, its details are shown, and focus moves to the amount.
                    if (list.size == 1) {
                        lastTrancheNumber =
                            list.first().trancheNumber.cleanCreditLine(trancheCharacter)
                        binding.extraDetailsInfo.visibility = View.VISIBLE
                        viewModel.account.value = list.first().trancheNumber
                        showTrancheInfo(list.first())
                        binding.amountPayment.requestFocus()
                        binding.amountPayment.showKeyboard()
                    } else {
                        when {
                            // When a tranche such as "12345.2" is typed and several come back,
                            // only an exact number match is shown. With no match,
                            // lastTrancheNumber is reset, the details are hidden, an alert appears
                            // and the add button is disabled.
                            trancheNumber.contains(trancheCharacter) && trancheCharacter.isNotNullOrEmpty() -> {

                                val newTranches = list.filter { tranche -> tranche.trancheNumber == trancheNumber }

                                if (newTranches.isNotEmpty()) {
                                    binding.extraDetailsInfo.visibility = View.VISIBLE
                                    showTrancheInfo(newTranches.first())
                                } else {
                                    lastTrancheNumber = ""
                                    binding.extraDetailsInfo.visibility = View.GONE
                                    AlifAlert.showAlert(
                                        requireContext(),
                                        "",
                                        resources.getString(R.string.tranche_not_found)
                                    )
                                    binding.addButton.isEnabled = false
                                }

                                // On a match, lastTrancheNumber is taken from the typed text, so
                                // leaving the field again does not repeat the lookup.
                                val tranche = binding.phonePayment.text.toString()

                                if (newTranches.isNotEmpty()) lastTrancheNumber =
                                    tranche.cleanCreditLine(trancheCharacter)
                            }

                            else -> {
                                // Otherwise the picker is shown; isClicked tells the putNumber
                                // callback whether a tranche was picked, and the details are
                                // hidden if none was.
                                var isClicked = false
                                trancheDialogFragment = TrancheDialogFragment.newInstance(
                                    list,
                                    true,
                                    listener = { tranche ->
                                        isClicked = true
                                        onclickListener(tranche)
                                    },
                                    putNumber = {
                                        trancheDialogFragment = null
                                        if (!isClicked) binding.extraDetailsInfo.visibility = View.GONE
                                    }
                                )
                                // Shown on the activity's fragment manager, and dismissed in
                                // onDestroy.
                                trancheDialogFragment?.show(
                                    requireActivity().supportFragmentManager,
                                    "tranche"
                                )
                            }
                        }
                    }
                }
            } else if (it.code == 1541) {
                // Code 1541 shows the server message, which is required here, hides the details,
                // and sends the user back to the account field with the keyboard open.
                AlifAlert.toast(requireView(), it.message!!)
                binding.extraDetailsInfo.visibility = View.GONE

                accountEnable.value = false
                binding.phonePayment.requestFocus()
                binding.phonePayment.setCursorPosition(viewModel.account.value)
                binding.phonePayment.showKeyboard()
            }
        }
    }

    /**
     * Also refreshes trancheCharacter and lastTrancheNumber from the shown tranche, so later focus
     * changes treat it as already looked up. A number with "." is split, so "12345.2" shows "12345
     * " followed by the tranche_number text for "2"; a number without "." is passed whole. Amounts
     * are shown as received with a currency label, and goods are joined one per line.
     */
    private fun showTrancheInfo(tranche: Tranche) {
        trancheCharacter = tranche.trancheNumber.filterNot { it.isDigit() }
        lastTrancheNumber =
            tranche.trancheNumber.cleanCreditLine(trancheCharacter)
        binding.infoTxt.text =
            StringBuilder()
                .apply {
                    if (tranche.trancheNumber.contains(".")) append("${tranche.trancheNumber.substringBefore('.')} " + getString(
                        R.string.tranche_number,
                        tranche.trancheNumber.substringAfter('.')
                    ))
                    else append(getString(R.string.tranche_number, tranche.trancheNumber))
                }
                .append("\n")
                .append(tranche.goods?.joinToString(" \n ") ?: "")
                .append("\n")
                .append(getString(R.string.tranche_date) + " ")
                .append(tranche.nextPaymentDay)
                .append("\n")
                .append(getString(R.string.tranche_amount) + " ")
                .append(tranche.nextPaymentAmount)
                .append(
                    Utils.currencyLabel(tranche.currencyCode)
                )
                .append("\n")
                .append(getString(R.string.tranche_general_amount) + " ")
                .append(tranche.balance)
                .append(
                    Utils.currencyLabel(tranche.currencyCode)
                )
                .append("\n")
                .append(getString(R.string.tranche_partner) + " ")
                .append(tranche.partner)
    }

    /**
     * Spaces are removed before checking. Empty, a lone "." or "0" disables the amount, and empty
     * or "." also resets the stored amount to "0". A non-zero amount is checked against min and
     * max only when they are set.
     */
    private fun validateAmount(amountEditText: Editable?) {
        if (!amountEditText.isNullOrEmpty() && amountEditText.toString() != ".") {
            val amount = amountEditText.toString().replaceSpace()
            // The view model keeps the amount without spaces, even when the amount is then
            // rejected.
            viewModel.amount.value = amount
            if (amount.isNotEmpty() && amount != "0") {
                // Reached for "," and for a "." that is left once spaces are removed, as in " .".
                if (amount == "." || amount == ",") {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.error_amount)
                } else {
                    // Limits are compared on the number made from the text. For example, with a
                    // max of 5000, "10 000" becomes 10000 and gets the max-limit error naming 5000
                    // in the provider's currency, which is required.
                    if (minAmount != null && tj.alif.mobi.core.common.utils.Utils.clearCurrencyToNumber(amount).convertToDouble() < minAmount!!) {
                        amountEnable.value = false
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.payment_min_limit) + " " + tj.alif.mobi.core.common.utils.Utils.currencyFormatter(
                                requireContext(),
                                minAmount.toString(),
                                providerData.currency!!
                            )
                    } else if (maxAmount != null && tj.alif.mobi.core.common.utils.Utils.clearCurrencyToNumber(amount).convertToDouble() > maxAmount!!) {
                        amountEnable.value = false
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.payment_max_limit) + " " + tj.alif.mobi.core.common.utils.Utils.currencyFormatter(
                                requireContext(),
                                maxAmount.toString(),
                                providerData.currency!!
                            )
                    } else {
                        // Within limits, or with no limits set, the amount is enabled and its
                        // error cleared.
                        amountEnable.value = true
                        binding.amountEditTextInputLayout.error = ""
                    }
                }
            } else amountEnable.value = false
            // The currency suffix reappears for any non-zero amount if a focus loss had hidden it.
            if (binding.amountSuffix.visibility != View.VISIBLE) if (amount != "0") binding.amountSuffix.viewVisible()
        } else {
            viewModel.amount.value = "0"
            amountEnable.value = false
            binding.amountEditTextInputLayout.error = null
        }
    }

    /**
     * Attaches the account and amount listeners and the two flag observers. On each view creation,
     * the focus listeners are set again and replace the old ones, and the observers are tied to
     * the view lifecycle, while the text watchers are added only the first time.
     */
    private fun validateFields() {
        val regex = Regex(providerDefaultField.regex!!)
        binding.apply {
            // Moving focus from the account to the amount validates the account. An empty account
            // sets the amount to "0" and shows the empty error, and an invalid or not-yet-enabled
            // account gets the fill-correctly error.
            phonePayment.setOnFocusChangeListener { _, hasFocus ->
                when {
                    hasFocus && amountPayment.hasFocus() -> {
                        amountPayment.clearFocus()
                        phonePayment.clearFocus()
                    }

                    !hasFocus && amountPayment.hasFocus() -> {
                        if (phonePayment.text.isEmpty()) {
                            amountPayment.setText("0")
                            phoneEditTextInputLayout.error =
                                getString(R.string.error_empty)
                        } else if (this@AddPaymentFragment.viewModel.isAccountValid(
                                binding.phonePayment.text.toString(),
                                regex
                            )
                        ) if (accountEnable.value!!) accountEnable.value =
                            true else phoneEditTextInputLayout.error =
                            getString(R.string.error_fill_correctly)
                        else phoneEditTextInputLayout.error =
                            getString(R.string.error_fill_correctly)
                    }

                    accountEnable.value!! ->
                        phoneEditTextInputLayout.error = null
                }
                // When focus leaves the account for something other than the amount, a changed
                // number pulls focus to the amount field. If the amount cannot take focus,
                // showAccountInfo runs here; otherwise the amount's focus listener does the
                // lookup.
                if (!hasFocus && !amountPayment.hasFocus() && phonePayment.text.isNotEmpty() && phonePayment.text.toString()
                        .isNotEmpty()
                ) {
                    val accountNumber = phonePayment.text.toString()
                    if (accountNumber.isNotEmpty() && accountNumber.cleanCreditLine(
                            trancheCharacter
                        ) != lastTrancheNumber
                    ) {
                        if (!binding.amountPayment.requestFocus()) showAccountInfo()
                    }
                }
            }

            // Every edit first disables the account and clears its error, then enables it again
            // only when the text matches the field's regex, so a success from the account check
            // does not survive the next edit.
            if (!textWatchersAdded) phonePayment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    accountEnable.value = false
                    phoneEditTextInputLayout.error = null
                    if (!s.isNullOrEmpty() && this@AddPaymentFragment.viewModel.isAccountValid(
                            binding.phonePayment.text.toString(),
                            regex
                        )
                    ) accountEnable.value = true
                }
            })

            // The formatter is added before the validating watcher below, so it is called first on
            // each edit.
            if (!textWatchersAdded) amountPayment.addTextChangedListener(amountWatcher)

            // Losing focus with an empty amount disables it and hides the suffix. Gaining focus
            // first clears an amount of "0" when an installment number differs from
            // lastTrancheNumber. It then runs the account check when all fields pass and the
            // provider asks for a check request, and runs the account or tranche lookup when the
            // provider has account info or installments; both can run for one provider.
            amountPayment.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (amountPayment.text.isNullOrEmpty()) {
                        amountEnable.postValue(false)
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.error_empty)
                        amountSuffix.viewGone()
                    }
                } else {
                    val accountNumber = binding.phonePayment.text.toString()
                    if (isInstallment() && accountNumber.cleanCreditLine(
                            trancheCharacter
                        ) != lastTrancheNumber && binding.amountPayment.text.toString() == "0"
                    ) binding.amountPayment.setText("")

                    if (this@AddPaymentFragment.viewModel.fieldsValidated(this@AddPaymentFragment.providerFields.size) && providerData.info?.checkRequest == true) showExtraInfo()
                    if (providerData.info?.accountInfo == true || isInstallment()) showAccountInfo()
                    amountSuffix.viewVisible()
                }
            }

            if (!textWatchersAdded) amountPayment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateAmount(s)
                }
            })
            textWatchersAdded = true

            // The add button is enabled only while this flag and amountEnable are both true, and
            // the account hint switches between the primary and muted colours with this flag.
            accountEnable.observe(viewLifecycleOwner) {
                binding.phoneEditTextInputLayout.setHintTextColor(
                    if (it) ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.Primary500
                        )
                    )
                    else ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.Basic300
                        )
                    )
                )
                binding.addButton.isEnabled = if (it) amountEnable.value!! else false
            }

            // Mirrors the account observer, so whichever flag changes last decides the button.
            amountEnable.observe(viewLifecycleOwner) {
                binding.amountEditTextInputLayout.setHintTextColor(
                    if (it) ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.Primary500
                        )
                    )
                    else ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.Basic300
                        )
                    )
                )
                binding.addButton.isEnabled = if (it) accountEnable.value!! else false
            }
        }
    }

    /**
     * Builds a FavoritePayLoad from the account, prefix, amount and provider, and saves it through
     * MyHouseViewModel.createFavorite. The "favType" argument is required, and for the
     * add-to-my-house type so is "myHouse", whose categoryId goes into the payload; other types
     * use category 0.
     */
    fun createFavorite() {
        val accountNumber = if (isMultiField) viewModel.getDestAccount()
        else binding.phonePayment.text.toString()

        val favType = requireArguments().getString("favType")!!
        var myHousePayload: FavoriteCategoryPayload? = null

        if (favType == FavType.ADDTOMYHOUSE.name) {
            val myHouse =
                arguments?.getParcelable<FavoriteCategoryPayload>("myHouse")
            myHousePayload = myHouse!!
        }

        val numberModel = ArrayList<ProviderFieldsModel>()
        val id = providerData.fields?.get(0)?.id.toString()
        // The first field's id is paired with the selected prefix plus the account without spaces;
        // for example, prefix "12" and account "345 678" give "12345678".
        val numberWithPrefix = viewModel.selectedPrefix + accountNumber.replaceSpace()
        numberModel.add(ProviderFieldsModel(id, numberWithPrefix))

        // The typed amount is passed through somoniToDiram, and the provider's currency is
        // required.
        val payload = FavoritePayLoad(
            0,
            providerData.title ?: "",
            tj.alif.mobi.core.common.utils.Utils.getCheckoutId(),
            0,
            accountNumber,
            "",
            "",
            "payment",
            "",
            "card",
            tj.alif.mobi.core.common.utils.Utils.somoniToDiram(binding.amountPayment.text.toString()),
            providerData.id.toLong(),
            0,
            1,
            "",
            "",
            "",
            providerData.img,
            providerData.currency!!,
            "",
            viewModel.selectedPrefix,
            false,
            "",
            "",
            numberModel,
            myHousePayload?.categoryId ?: 0
        )

        val favoriteViewModel: FavoriteViewModel by viewModels()
        favoriteViewModel.favorites().observe(viewLifecycleOwner) {
            // Subscribes so the favorites list gets loaded
        }
        // The progress dialog stays open until the save result arrives.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        val alreadyFavorite = viewModel.createFavorite(payload, providerData)

        alreadyFavorite.observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            // On success, a success dialog is shown. Add-to-my-house then returns to the my-house
            // screen with the same payload, and coming from the provider or favorites screen goes
            // back one step. Any other origin, including a missing "fromScreen", clears the stack
            // up to the root and opens home with successAddFavorite set. Other codes show the
            // message in an alert.
            if (it.code == 200) {
                AlifAlert.showProgressDialog(
                    true,
                    parentFragmentManager,
                    ProcessDialogType.SUCCESS,
                    getString(R.string.my_home_fav_added)
                )
                if (favType == FavType.ADDTOMYHOUSE.name)
                    goToScreenById(
                        R.id.action_addPaymentFragment_to_myHouseFragment,
                        bundleOf("myHouse" to myHousePayload)
                    )
                else {
                    val currentScreen =
                        arguments?.getString("fromScreen")
                            ?: ScreensFavorite.MAINSCREEN.name

                    when {
                        currentScreen == ScreensFavorite.PROVIDERSCREEN.name -> findNavController().navigateUp()

                        currentScreen == ScreensFavorite.FAVORITESCREEN.name -> findNavController().navigateUp()

                        else -> {
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(
                                    R.id.rootFragment,
                                    inclusive = true,
                                    saveState = true
                                ).build()
                            goToScreenById(
                                R.id.action_global_homeFragment,
                                bundleOf("successAddFavorite" to true),
                                navOptions
                            )
                        }
                    }
                }
            } else AlifAlert.showAlert(requireContext(), message = it.message)
        }
    }
}
