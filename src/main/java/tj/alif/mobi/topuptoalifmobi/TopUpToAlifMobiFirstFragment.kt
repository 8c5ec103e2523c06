/*
 * Lets the user type a number or name, or pick a phone contact, then either confirms a wallet or
 * goes on to a phone payment, depending on the transfer category in the arguments. onViewCreated
 * sets up the first mask watcher and the preferences, then initDataBinding reads the arguments,
 * loads countries and contacts, and registers the observers. Each typed change is debounced. It
 * then filters the contact list into contactsAdapterList, picks a country by dial-code prefix, and
 * swaps the mask watcher. Once the length matches the country format, it asks the view model for
 * wallet info. currentCountry, format and phoneNumberWatcher are shared by these steps.
 * phoneNumberWatcher must exist before any observer runs.
 */
package tj.alif.mobi.topuptoalifmobi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.isDigitsOnly
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ContactsAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.MaskTextWatcher
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirstTimeLaunch
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.TopUpToAlifMobiFirstFragmentBinding
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.textChanges
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt injects this fragment, so viewModels() can build the view model through Hilt's factory.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpToAlifMobiFirstFragment : Hilt_TopUpToAlifMobiFirstFragment() {

    private lateinit var binding: TopUpToAlifMobiFirstFragmentBinding
    private val viewModel: TopUpToAlifMobiViewModel by viewModels()
    /**
     * Full contact list sorted by name, set by loadContacts; the typing filter reads it and never
     * changes it.
     */
    private var contactList = MutableLiveData<List<ContactModel>>()
    /**
     * Filtered subset shown by the list; filter() passes every new value to the adapter.
     */
    private val contactsAdapterList = MutableLiveData<List<ContactModel>>()
    private lateinit var contactAdapter: ContactsAdapter
    /**
     * Request code that onRequestPermissionsResult matches to the contacts request.
     */
    private val permissionsRequestReadContacts = 100
    /**
     * Country whose dial_code prefixes the typed number; its format drives the mask. It is set to
     * null whenever the input contains letters or is cleared.
     */
    private var currentCountry: CountryCodesPayload? = null
    /**
     * Mask in use by phoneNumberWatcher; changeWalletTextWatcher compares against it before
     * rebuilding.
     */
    private var format = ""
    private val stringFormat = ""
    private var data: UiTransferCategoryModel? = null
    private var countries: List<CountryCodesPayload>? = null
    /**
     * Set by a successful lookup when the typed account equals the stored wallet number; it picks
     * where the continue button goes.
     */
    private var isOwnWallet: Boolean = false
    /**
     * Set when the user is sent to the app's system settings, so onResume can load contacts after
     * a grant made there.
     */
    private var isUpdate = false
    /**
     * Last account value the observer saw, so a repeat of the same value is skipped.
     */
    private var accountValue = ""
    /**
     * Assigned in onViewCreated before initDataBinding, because later code removes it before
     * adding a new one.
     */
    private lateinit var phoneNumberWatcher: TextWatcher
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Wires the account field: debounced typing, the view-model account observer, and the continue
     * and clear buttons.
     */
    private fun accountObserver() {
        // A 300 ms debounce means filtering and lookups run only after the user pauses typing. The
        // flow is launched in the view lifecycle scope, so it stops with the view.
        this.binding.account.textChanges().debounce(300).onEach { text ->
            text?.apply {
                val query = this.toString().lowercase()
                // Spaces and plus signs are removed, so "+7 12" becomes "712" and can be compared
                // with stored phones.
                val contactQuery = query.replace("\\s|\\+".toRegex(), "")
                // Every change hides the found-wallet message and disables continue until
                // checkWalletInfo succeeds again.
                binding.messageLayout.viewGone()
                binding.continueBtn.isEnabled = false
                if (contactQuery.isNotEmpty()) {
                    // Plus signs were already stripped, so this matches only an all-digit query.
                    if (contactQuery.matches("\\+?\\d+\$".toRegex())) {
                        // A single digit is not enough to choose a country or check a wallet.
                        if (contactQuery.length > 1) {
                            findCountry(binding.account.text.toString())
                            checkWalletInfo(binding.account.text.toString(), null)
                        }
                    } else {
                        // Input with letters has no country mask.
                        currentCountry = null
                        changeWalletTextWatcher(stringFormat)
                    }
                    // For a name search that began with '+', the plus and spaces are removed and
                    // the field is rewritten. For example, "+ab" becomes "ab", with the cursor
                    // moved to the end.
                    if (!contactQuery.isDigitsOnly()) {
                        currentCountry = null
                        binding.account.removeTextChangedListener(phoneNumberWatcher)
                        if (binding.account.text.contains("+")) {
                            if (binding.account.text.length > 1) {
                                viewModel.account.value =
                                    binding.account.text.toString().replace("+", "")
                                        .replace("\\s".toRegex(), "")
                                changeWalletTextWatcher(stringFormat)
                                binding.account.setText(viewModel.account.value)
                                binding.account.setCursorPosition(viewModel.account.value)
                            }
                        }
                    }
                }

                // Keeps each contact whose lowercased, space-free phone or name contains the
                // query; an empty query keeps all. Every contact must have a non-null phone and
                // name.
                contactList.value?.let { list ->
                    val filteredContact = mutableListOf<ContactModel>()
                    list.forEach {
                        val phone = it.phone!!.lowercase().replace("\\s".toRegex(), "")
                        val name = it.name!!.lowercase().replace("\\s".toRegex(), "")
                        if (phone.contains(contactQuery) || name.contains(contactQuery)) {
                            filteredContact.add(it)
                        }
                    }
                    // postValue hands the result to the filter() observer on the main thread.
                    contactsAdapterList.postValue(filteredContact)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // An "account" argument pre-fills the field through the view model.
        val searchQuery = arguments?.getString("account")

        if (searchQuery != null) viewModel.account.postValue(searchQuery)

        // When a new digits-only value without '+' arrives, the default dial code is added. If the
        // current country's dial code starts the value but the rest has non-digits, the dial code
        // is stripped from the field and the country is looked up again.
        viewModel.account.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                if (it != accountValue) {
                    val contactQuery = it.replace("\\s".toRegex(), "")
                    // A number typed without a country code gets the default one
                    if (contactQuery.isDigitsOnly() && !contactQuery.startsWith("+")) setDefaultCountryCode()
                    val query = contactQuery.replace("\\s|\\+".toRegex(), "")
                    currentCountry?.apply {
                        if ("+$query".startsWith(dial_code) && !query.isDigitsOnly()) {
                            binding.account.setText(binding.account.text.toString().replace(dial_code, ""))
                            binding.account.removeTextChangedListener(phoneNumberWatcher)
                            findCountry(it)
                        }
                    }
                }
            }
            // Recorded even when empty, so only real changes trigger the work above.
            accountValue = it
        })

        // Own wallet: opens the card top-up screen with the stored wallet number. Otherwise it
        // passes the typed account and forwards accountId and hasDefaultSelectedMethod from this
        // fragment's arguments.
        binding.continueBtn.setOnClickListener {
            if (isOwnWallet) {
                FirebaseEventsUtils.registerEntryEvents(requireActivity(), "TOPUP_WITH_CARD")
                val bundle: Bundle = bundleOf(
                    "withAttachedCard" to true,
                    "isOwnWallet" to true,
                    "account" to defaultPrefs.walletNumber
                )
                Navigation.findNavController(it)
                    .navigate(R.id.action_global_to_topUpToAlifMobiSecondFragment, bundle)
            } else {
                Navigation.findNavController(it).navigate(
                    R.id.action_topUpToAlifMobiFragment_to_secondFragment,
                    bundleOf(
                        "from" to TransitionSource.FROM_TOP_UP_MOBI,
                        "account" to viewModel.account.value,
                        "accountId" to requireArguments().getString("accountId"),
                        "hasDefaultSelectedMethod" to requireArguments().getBoolean("hasDefaultSelectedMethod", false)
                    )
                )
            }
        }

        // With currentCountry null and no format given, changeWalletTextWatcher installs nothing,
        // so the field is emptied with no mask watcher attached.
        binding.clear.setOnClickListener {
            currentCountry = null
            binding.account.removeTextChangedListener(phoneNumberWatcher)
            changeWalletTextWatcher()
            binding.account.setText("")
        }
    }

    /**
     * Removing before creating keeps at most one mask watcher on the field.
     */
    private fun changeTextWatcher() {
        binding.account.removeTextChangedListener(phoneNumberWatcher)
        phoneNumberWatcher = MaskTextWatcher(binding.account, format)
        binding.account.addTextChangedListener(phoneNumberWatcher)
    }

    /**
     * Two cases. With no country but an explicit format, it reinstalls the watcher only if the
     * format changed. With countries loaded and a country set, it adopts that country's format and
     * always reinstalls the watcher, even when the format is unchanged.
     */
    private fun changeWalletTextWatcher(currentFormat: String = "") {
        if (currentCountry == null && currentFormat.isNotEmpty()) {
            if (format != currentFormat) {
                format = currentFormat
                changeTextWatcher()
            }
            return
        }

        if (countries != null && currentCountry != null) {
            if (format != currentCountry?.format) {
                format = currentCountry!!.format
            }
            changeTextWatcher()
        }
    }

    /**
     * If no country is set yet, findCountry is tried first. The lookup fires only when the
     * account, without spaces, has as many characters as the country format, without spaces. A
     * format of 12 non-space characters fires at the twelfth typed character.
     */
    private fun checkWalletInfo(account: String, contact: ContactModel?) {
        val currentCountryLength = currentCountry?.format?.replace("\\s".toRegex(), "")?.length
            ?: let {
                findCountry(account)
                val countryFormat = currentCountry?.format ?: ""
                countryFormat.replace("\\s".toRegex(), "").length
            }

        if (account.replace("\\s".toRegex(), "").length == currentCountryLength) {
            // The progress dialog stays up until the LiveData returned by walletInfo emits a
            // response.
            AlifAlert.showProgressDialog(requireContext())
            try {
                viewModel.walletInfo(account).observe(viewLifecycleOwner, {
                    AlifAlert.hideProgressDialog()
                    // 200 enables continue, shows the owner name or a generic "found" text, and
                    // sets isOwnWallet. For a tapped contact it then navigates at once. 404 offers
                    // an invite; any other code shows the server message.
                    when (it.code) {
                        200 -> {
                            binding.continueBtn.isEnabled = true
                            binding.messageLayout.viewVisible()
                            isOwnWallet = defaultPrefs.walletNumber == account.replace(
                                " ",
                                ""
                            )
                            binding.walletInitialName.text =
                                if (it.payload?.ownerName.isNullOrEmpty()) getString(R.string.contact_found)
                                else it.payload?.ownerName
                            contact?.let { data ->
                                sendContact(data)
                            }
                        }
                        404 -> contactNotFound(account)
                        else -> {
                            AlifAlert.showAlert(
                                requireContext(),
                                message = it.message
                            )
                        }
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The positive action of the confirm dialog opens an invite message addressed to this number.
     */
    private fun contactNotFound(number: String) {
        AlifAlert.showConfirmAlert(
            requireContext(),
            "",
            getString(R.string.error_invite_contact),
            getString(R.string.contact_invite),
            getString(R.string.close),
            {},
            { sendMessage(number) }
        )
    }

    /**
     * In the wallet category, contacts already flagged as wallets go straight on; others are
     * verified first and sent on a 200 response. In the phone category, it goes to card payment.
     */
    private fun contactSelected(contactModel: ContactModel, type: String) {
        if (type == TransferCategory.TOWALLET.type) {
            if (contactModel.isWallet) sendContact(contactModel)
            else checkWalletInfo(contactModel.phone!!, contactModel)
        } else if (type == TransferCategory.BYPHONE.type) {
            navigateToPaymentSection(contactModel.phone!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayCurrencyRate(data: UiTransferCategoryModel?) {
        val fromValue = data?.config?.from.toString()
        val toValue = data?.config?.to.toString()
        viewModel.getCurrencyRate(fromValue, toValue).observe(viewLifecycleOwner, {
            AlifAlert.showProgressDialog(false, requireFragmentManager())
            // A failed request posts null.
            if (it?.code == 200) {
                // Both payload values are scaled by the multiplier; the multiplier and unit must
                // be integer text. Unit 1, value 0.12 and multiplier 100 give "100 … = 12.0 …".
                val currency =
                    it.payload?.unitPerSellCurrency.toString().toInt() * data?.config?.multiplier.toString().toInt()
                val buyValue =
                    it.payload?.moneyTransferSellValue.toString().toDouble() * data?.config?.multiplier.toString().toInt()
                binding.currentRate.text =
                    "$currency ${getString(R.string.rub)}  =  $buyValue ${getString(R.string.currency_tjs)}"
                binding.currentRate.visibility = View.VISIBLE
                binding.currentRateTitle.visibility = View.VISIBLE
            }
        })

    }

    /**
     * An empty result hides the list and its header; otherwise it scrolls to the top so the best
     * matches show first.
     */
    private fun filter() {
        contactsAdapterList.observe(viewLifecycleOwner, {
            contactAdapter.dataChanged(it)
            if (it.isEmpty()) {
                binding.recyclerView.viewGone()
                binding.contactText.viewGone()
            } else {
                binding.recyclerView.viewVisible()
                binding.contactText.viewVisible()
                binding.recyclerView.scrollToPosition(0)
            }
        })
    }

    /**
     * Takes the first country whose dial_code starts the number, so list order decides between
     * codes that prefix each other. No match, or countries not loaded, keeps the previous country
     * and mask.
     */
    private fun findCountry(number: String) {
        countries?.apply {
            currentCountry = this.find {
                number.startsWith(it.dial_code)
            } ?: return@apply
            changeWalletTextWatcher()
        }
    }

    /**
     * Hides the contacts first. Without READ_CONTACTS it shows the permission layout and a dialog
     * whose action calls requestPermission; the layout's button re-runs this check.
     */
    private fun getPermission() {
        binding.recyclerView.viewGone()
        binding.contactText.viewGone()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.permissionLayout.visibility = View.VISIBLE
            AlifAlert.showProgressDialog(false)
            AlifAlert.requestPermission(
                requireContext(),
                "",
                R.drawable.permission_contact,
                true,
                { requestPermission() }
            )
            binding.permissionButton.setOnClickListener { getPermission() }
        } else {
            loadContacts()
        }
    }

    /**
     * countries stays null until the view model emits, and until then no country mask applies.
     */
    private fun initCountries() {
        viewModel.countries.observe(viewLifecycleOwner, {
            countries = it.payload
        })
    }

    /**
     * The transfer category is read from the arguments before the category-specific views and the
     * contact tap handler use it.
     */
    private fun initDataBinding() {
        binding.setViewModel(viewModel)
        binding.account.requestFocus()
        binding.account.setOnFocusChangeListener { v, hasFocus ->
            binding.clear.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        // Accepts letters as well as digits, so the same field searches names and numbers.
        binding.account.setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        data = requireArguments().getParcelable("transferCategory") as UiTransferCategoryModel?
        data?.title?.let {
            binding.collapseToolbar.title = it
        }

        when {
            // Phone category: the rate views stay invisible, keeping their space, until
            // displayCurrencyRate shows them; the wallet category removes them entirely.
            data?.type == TransferCategory.BYPHONE.type -> {
                binding.currentRate.viewInvisible()
                binding.currentRateTitle.viewInvisible()
                binding.step.viewVisible()
                displayCurrencyRate(data)
            }
            data?.type == TransferCategory.TOWALLET.type -> {
                binding.currentRate.visibility = View.GONE
                binding.currentRateTitle.visibility = View.GONE
                binding.step.visibility = View.GONE
            }
        }

        initCountries()
        getPermission()
        filter()
        accountObserver()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        contactAdapter = ContactsAdapter(
            requireContext(),
            emptyList(),
            "",
            true
        ) {
            // A missing category is treated as a wallet transfer.
            val type = data?.type ?: TransferCategory.TOWALLET.type
            contactSelected(it, type)
        }
        binding.recyclerView.adapter = contactAdapter

        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
    }

    /**
     * Both lists get the same sorted list, so all contacts show before any typing. An empty or
     * null result shows the no-contacts layout instead.
     */
    private fun loadContacts() {
        binding.account.showKeyboard()
        viewModel.getContacts().observe(viewLifecycleOwner, { list ->
            if (!list.isNullOrEmpty()) {
                binding.contactText.viewVisible()
                val sortedList = list.sortedBy { it.name }.toMutableList()
                contactList.postValue(sortedList)
                contactsAdapterList.postValue(sortedList)
            } else {
                binding.noContactLayout.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Builds the arguments the card payment screen reads: card receive type, a fixed gate, no
     * commission, and empty wallet and card fields. It forwards countries, HASCARD and the
     * category model from this fragment's arguments.
     */
    private fun navigateToPaymentSection(phoneNumber: String) {
        val bundle = bundleOf().apply {
            Utils.hideKeyboard(requireActivity())
            val type = ReceivementType.CARD
            putString("WALLET", "")
            putString("CARD", "")
            putString("PHONE", phoneNumber)
            putString("GATE", Gate.KORTI_MILLI.type)
            putString("RECEIVETYPE", type.value)
            putParcelableArrayList(
                "countries",
                requireArguments().getParcelableArrayList("countries")
            )
            putBoolean("hasCommission", false)
            putString("commissionMessage", "")
            putString("transferType", data?.type)
            putParcelable("uiModel", data)
            putBoolean("HASCARD", requireArguments().getBoolean("HASCARD"))
            putStringArray("gates", arrayOf())

        }
        Navigation.findNavController(requireView()).navigateSafe(
            R.id.action_topupFirstFragment_to_transferInternationalCardPaymentFragment,
            bundle
        )
    }

    /**
     * On first launch it asks the system directly and clears the flag. Later it asks again only
     * while the system still allows a rationale. Otherwise it opens the app's settings page,
     * setting isUpdate so onResume can pick up a grant.
     */
    private fun requestPermission() {
        if (defaultPrefs.isFirstTimeLaunch) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                permissionsRequestReadContacts
            )
            defaultPrefs.isFirstTimeLaunch = false
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    permissionsRequestReadContacts
                )
            } else {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:tj.alif.mobi")
                )
                isUpdate = true
                requireContext().startActivity(intent)
                binding.recyclerView.viewGone()
                binding.contactText.viewGone()
                binding.permissionLayout.visibility = View.VISIBLE
                binding.permissionButton.setOnClickListener { getPermission() }
            }
        }
    }

    /**
     * Skipped when the view is already gone; it passes the contact's name and phone as the
     * account.
     */
    private fun sendContact(contactModel: ContactModel) {
        view?.apply {
            Navigation.findNavController(this).navigate(
                R.id.action_topUpToAlifMobiFragment_to_secondFragment,
                bundleOf(
                    "name" to contactModel.name,
                    "from" to TransitionSource.FROM_TOP_UP_MOBI,
                    "account" to contactModel.phone,
                    "accountId" to requireArguments().getString("accountId"),
                    "hasDefaultSelectedMethod" to requireArguments().getBoolean("hasDefaultSelectedMethod", false)

                )
            )
        }
    }

    /**
     * Sends plain invite text, with the number in an "address" extra.
     */
    private fun sendMessage(contact: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra("address", contact)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.contact_invite_to_install)
        )
        startActivity(intent)
    }

    /**
     * Prefixes +992 when the settings country is TJ and +998 otherwise. The new value starts with
     * '+', so the account observer does not call this again. The field text and cursor are then
     * synced with the new value.
     */
    private fun setDefaultCountryCode() {
        if (viewModel.account.value!!.isNotEmpty()) {
            viewModel.account.value =
                if (SettingsHelper.getCountryCode() == CountryCode.TJ.name) "+992" + viewModel.account.value
                else "+998" + viewModel.account.value
            findCountry(viewModel.account.value.toString())
            binding.account.setText(viewModel.account.value.toString())
            binding.account.setCursorPosition(viewModel.account.value)
        }
    }

    /**
     * Inflates the binding here; onViewCreated and every later method rely on it.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = TopUpToAlifMobiFirstFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // A grant shows the list and loads contacts. A denial shows the permission layout, whose
        // button now calls requestPermission directly.
        when (requestCode) {
            permissionsRequestReadContacts -> {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    binding.recyclerView.viewVisible()
                    binding.contactText.viewVisible()
                    binding.permissionLayout.viewGone()
                    loadContacts()
                } else {
                    binding.account.showKeyboard()
                    binding.recyclerView.viewGone()
                    binding.contactText.viewGone()
                    binding.permissionLayout.visibility = View.VISIBLE
                    binding.permissionButton.setOnClickListener { requestPermission() }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isUpdate is never cleared, so every resume after the settings trip reloads contacts
        // while the permission is granted.
        if (isUpdate && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.recyclerView.viewVisible()
            binding.contactText.viewVisible()
            binding.permissionLayout.viewGone()
            loadContacts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty-mask watcher is created first, because initDataBinding's code removes
        // phoneNumberWatcher before any country is known. The preferences are also read before
        // initDataBinding, since later steps use them.
        phoneNumberWatcher = MaskTextWatcher(binding.account, "")
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        initDataBinding()
    }
}
