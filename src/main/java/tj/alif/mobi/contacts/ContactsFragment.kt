/*
 * Shows the device contacts as a list split into letter sections and lets the user pick a contact
 * or type a number. Once READ_CONTACTS is granted, the contacts come from ContactsViewModel and go
 * through sortFilterContact, which sorts them and chooses between the empty views and the list,
 * and then through setContactList, which builds header and body rows for ContactsSectionAdapter.
 * The search box sends its text back through the same path with isSearching set to true.
 * contactSectionList is the shared state: every caller resets it before a rebuild. A tapped
 * contact's phone goes to itemWalletClickHandler, which hands the account back to the previous
 * screen or navigates on.
 */
package tj.alif.mobi.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ContactsSectionAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.contact.ContactsSectionModel
import tj.alif.mobi.databinding.FragmentContactsBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Declaring Fragment::class here goes together with extending the Hilt-generated
 * Hilt_ContactsFragment, which does the injection that the viewModels() delegate depends on.
 */
@AndroidEntryPoint(Fragment::class)
class ContactsFragment : Hilt_ContactsFragment() {

    /**
     * The binding is inflated once, on first access from onCreateView, and the same instance is
     * reused after that.
     */
    internal val binding by lazy { FragmentContactsBinding.inflate(layoutInflater) }
    private val viewModel: ContactsViewModel by viewModels()
    private lateinit var contactsSectionAdapter: ContactsSectionAdapter

    /**
     * This request code is passed to requestPermissions and checked again in
     * onRequestPermissionsResult.
     */
    private val permissionsRequestReadContacts = 100
    /**
     * Holds the adapter rows as header and body pairs. Callers replace it with a fresh list before
     * each rebuild so that setContactList appends to an empty list.
     */
    internal var contactSectionList: MutableList<ContactsSectionModel> = mutableListOf()

    private var firstTime = false
    private var userPhone: String = ""
    private var fromPayment: Boolean = false
    private var fromTcbWallet: Boolean = false
    private var amount = ""
    /**
     * Holds the latest list from the view model; searches filter this list when firstTime is
     * false.
     */
    private var contactList: ArrayList<ContactModel> = arrayListOf()

    internal var searchList = MutableLiveData<List<ContactModel>>()
    internal var isEndOfList = false
    /**
     * Kept so that searchView can detach the previous listener before adding a new one, which
     * stops duplicate callbacks.
     */
    private var searchTextWatcher: DebounceTextChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    /**
     * A contact with a null phone is ignored when tapped.
     */
    private fun contactSelectedListener(contactModel: ContactModel) {
        contactModel.phone?.let {
            itemWalletClickHandler(it, contactModel.walletCountryId)
        }
    }

    private fun initDataBinding() {
        fromPayment = requireArguments().getBoolean("fromPayment", false)
        binding.contactRecycle.layoutManager =
            object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    val firstVisiblePosition = findFirstVisibleItemPosition()
                    val lastVisiblePosition = findLastVisibleItemPosition()
                    // For example, if positions 0 to 5 are visible, itemsShown is 6, and the
                    // dialog is hidden only when the adapter holds exactly 6 rows.
                    val itemsShown = lastVisiblePosition - firstVisiblePosition + 1
                    // Hide the progress dialog once every item is laid out on screen
                    if (itemsShown == contactsSectionAdapter.getItemCount()) {
                        AlifAlert.showProgressDialog(false)
                    }
                }
            }
        fromPayment =
            arguments?.getBoolean("fromPayment") ?: false
        binding.noContacts.messageTitle.text = context?.getString(R.string.contacts_not_found)
        binding.numberBtn.setOnClickListener {
            itemWalletClickHandler("", 0)
        }
        userPhone = arguments?.getString("userPhone") ?: ""
        // The adapter must be created before loadContacts runs, because the contacts observer and
        // setContactList both use contactsSectionAdapter, and reading a lateinit property before
        // it is set throws.
        contactsSectionAdapter = ContactsSectionAdapter(
            requireContext(),
            contactSectionList.toList(), // its own copy: setContactList fills contactSectionList in place
            userPhone,
            !fromPayment
        ) {
            contactSelectedListener(it)
        }
        binding.icBack.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        loadContacts()
        searchView()
        binding.contactRecycle.adapter = contactsSectionAdapter
    }

    private fun itemWalletClickHandler(account: String, countryId: Int) {
        view?.let {
            // The amount key is added only when amount is not empty.
            val bundle = bundleOf("account" to account, "countryId" to countryId)
            if (amount.isNotEmpty()) bundle.putString("amount", amount)
            // In payment flows the chosen account is handed back to the previous back stack entry
            // under "account" and the screen pops.
            if (fromPayment || fromTcbWallet) {
                Navigation.findNavController(it)
                    .previousBackStackEntry?.savedStateHandle?.set("account", account)
                Navigation.findNavController(it).navigateUp()
            }

            goToScreenById(
                0, bundle,
                NavOptions.Builder().setPopUpTo(0, false).build()
            )
        }
    }

    private fun loadContacts() {
        userPhone = arguments?.getString("userPhone") ?: ""
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        )

        // Without the permission, a rationale dialog is shown first. requestPermissions is called
        // only if the user confirms, and the answer arrives in onRequestPermissionsResult.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            val defaultPreference = PreferenceHelper.defaultPreference(requireContext())
            val selectedLanguage = defaultPreference.selectedLanguage
            // The two strings swap order by language: for "uz" the transfer text comes first, for
            // any other language it comes second.
            val subtitle = if (selectedLanguage == "uz")
                getString(R.string.permission_contact_transfer) + " " + getString(R.string.permission_contact)
            else
                getString(R.string.permission_contact) + " " + getString(R.string.permission_contact_transfer)

            AlifAlert.requestPermission(
                requireContext(),
                subtitle,
                R.drawable.permission_contact,
                confirmFun = {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        permissionsRequestReadContacts
                    )
                })
        } else {
            // This dialog is hidden by setContactList, emptyContacts, or the layout callback once
            // all rows fit on screen.
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            viewModel.getContacts().observe(viewLifecycleOwner) {
                contactList = it as ArrayList<ContactModel>
                // Reset so that each emission rebuilds the sections instead of adding to the
                // previous ones.
                contactSectionList = mutableListOf()
                if (!it.isNullOrEmpty()) {
                    sortFilterContact(it)
                } else {
                    emptyContacts()
                }
            }

        }
    }

    private fun emptyContacts() {
        AlifAlert.showProgressDialog(false)
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.numberBtn.visibility = View.VISIBLE
    }

    private fun searchView() {
        binding.searchBtn.setOnClickListener {
            binding.searchLayout.visibility = View.VISIBLE
            binding.appbar.visibility = View.GONE
            binding.editText.requestFocus()
            Utils.showKeyboard(requireContext())
        }
        binding.searchToolbar.setNavigationOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        // Detaching the old watcher keeps each edit from firing more than one rebuild.
        searchTextWatcher?.let { binding.editText.removeTextChangedListener(it) }
        binding.editText.addTextChangedListener(
            DebounceTextChangeListener(
                lifecycle,
                200
            ) { text ->
                contactSectionList = mutableListOf()
                // When firstTime is true the search runs over searchList; otherwise it filters
                // contactList.
                if (firstTime) {
                    if (searchList.value.isNullOrEmpty()) {
                        binding.shimmer.viewVisible()
                        binding.shimmer.startShimmer()
                        // Waits for searchList to emit. It filters by the edit text current at
                        // emission time, not by the callback's text, and stops the shimmer only on
                        // a non-empty emission.
                        searchList.observe(viewLifecycleOwner) {
                            if (!it.isNullOrEmpty()) {
                                isEndOfList = true
                                contactSectionList = mutableListOf()
                                sortFilterContact(searchList.value!!.filter {
                                    it.name!!.lowercase(Locale.ROOT)
                                        .contains(binding.editText.text.toString().lowercase(Locale.ROOT))
                                }, true)
                                binding.shimmer.stopShimmer()
                                binding.shimmer.viewGone()
                            }
                        }
                    } else {
                        sortFilterContact(searchList.value!!.filter {
                            it.name!!.lowercase(Locale.ROOT)
                                .contains(binding.editText.text.toString().lowercase(Locale.ROOT))
                        }, true)
                    }
                } else {
                    // Matching is a case-insensitive substring test, so "al" finds both "Alisher"
                    // and "Khalil". Null text restores the full list.
                    if (text != null) {
                        sortFilterContact(contactList.filter {
                            it.name?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true
                        }, true)
                    } else sortFilterContact(contactList, true)
                }
            }.also { searchTextWatcher = it })
    }

    @Deprecated("Deprecated in Java")
    @Suppress("UNUSED_PARAMETER")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // A grant calls loadContacts again, which now takes the branch that observes contacts. A
        // denial only hides the progress dialog.
        if (requestCode == permissionsRequestReadContacts) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts()
            } else {
                AlifAlert.showProgressDialog(false, childFragmentManager)
            }
        }
    }

    /**
     * Expects contacts already sorted by sortFilterContact and contactSectionList already reset by
     * the caller.
     */
    private fun setContactList(contacts: List<ContactModel>) {

        // mutableMapOf is a LinkedHashMap, so groups keep the order in which their keys first
        // appear. For the sorted input Anna, Ben, Bob this gives A to [Anna] and B to [Ben, Bob].
        val groupedSongMap = contacts.groupByTo(mutableMapOf()) {
            it.firstChar.uppercase(Locale.ROOT)
        }
        for ((key, value) in groupedSongMap) {
            // If the list already ends with a body section whose first contact's firstChar equals
            // the key, the group is merged into that section instead of getting a new header.
            if (contactSectionList.isNotEmpty()) {
                if (contactSectionList.last().listOfContacts[0].firstChar == key) {
                    val list = contactSectionList.last().listOfContacts.toMutableList()
                    list.addAll(value)
                    contactSectionList.last().listOfContacts.toMutableList().clear()
                    contactSectionList.last().listOfContacts = list
                } else {
                    // A new letter adds two rows: a header that carries the key with an empty
                    // list, then a body with no title that carries the group. The A and B example
                    // gives four rows.
                    contactSectionList.addAll(
                        listOf(
                            ContactsSectionModel(
                                key, mutableListOf(), true,
                            )

                        )
                    )
                    contactSectionList.addAll(
                        listOf(
                            ContactsSectionModel(
                                "", value, false,
                            )
                        )
                    )
                }
            } else {
                contactSectionList.addAll(
                    listOf(
                        ContactsSectionModel(
                            key, mutableListOf(), true,
                        )
                    )
                )
                contactSectionList.addAll(
                    listOf(
                        ContactsSectionModel(
                            "", value, false,
                        )
                    )
                )
            }
        }
        // The adapter gets the rebuilt rows, and the progress dialog is closed here for lists that
        // do not all fit on screen.
        contactsSectionAdapter.dataChanged(contactSectionList)
        AlifAlert.showProgressDialog(false)
    }

    @Suppress("NAME_SHADOWING")
    internal fun sortFilterContact(contacts: List<ContactModel>, isSearching: Boolean = false) {
        // Sorted case-insensitively by name, and contacts with a null name come first. This order
        // is what lets setContactList produce the sections alphabetically.
        val contacts: List<ContactModel> =
            contacts.sortedBy { it.name?.uppercase(Locale.ROOT) }

        // An empty search result shows the not-found message and the number button. An empty full
        // list falls back to emptyContacts, which also closes the progress dialog.
        if(contacts.isEmpty()) {
            if (isSearching) {
                binding.emptyText.text = getString(R.string.contact_search_not_found)
                binding.contactRecycle.visibility = View.GONE
                binding.numberBtn.visibility = View.VISIBLE
                binding.noContacts.noDataLayout.visibility = View.VISIBLE

            } else
                emptyContacts()
            return
        }

        // A non-empty list hides every empty-state view and the number button before the rows are
        // rebuilt.
        binding.layoutEmpty.visibility = View.GONE
        binding.noContacts.noDataLayout.visibility = View.GONE
        binding.contactRecycle.visibility = View.VISIBLE
        binding.numberBtn.visibility = View.GONE

        setContactList(contacts)
    }
}
