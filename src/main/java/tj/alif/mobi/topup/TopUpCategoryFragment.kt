/*
 * Shows the list of top-up methods and sends the user to the screen, map or web page for the
 * chosen method. On view creation it first acts on any redirect arguments, then fills the list
 * from the view model's app data, where the wallet top-up item depends on a phone number check
 * against a provider's pattern. Each route logs an analytics event, and list clicks may also send
 * a MixPanel event, before it navigates. The shared preferences field must be set before any
 * handler reads the wallet number or country code.
 */
package tj.alif.mobi.topup

import androidx.appcompat.app.ActionBar
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.TopUpCategoryAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.databinding.TopUpCategoryFragmentBinding
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class TopUpCategoryFragment : Hilt_TopUpCategoryFragment() {

    private lateinit var binding: TopUpCategoryFragmentBinding
    private lateinit var adapter: TopUpCategoryAdapter
    private val viewModel: TopUpCategoryViewModel by viewModels()

    /**
     * Each error string from the view model is shown as an alert dialog with that text.
     */
    private val errorObserver = Observer<String> {
        AlifAlert.showAlert(requireContext(), message = it)
    }
    /**
     * True shows a spinning loading dialog on the parent fragment manager and false hides it, so
     * the view model must send a false after every true.
     */
    private val progressObserver = Observer<Boolean> {
        if (it) {
            AlifAlert.showProgressDialog(
                true, parentFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt)
            )
        } else {
            AlifAlert.showProgressDialog(false)
        }
    }
    /**
     * Set in onViewCreated before any route or observer reads it, so reading it earlier throws for
     * an uninitialized lateinit.
     */
    lateinit var defaultPrefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding needs a lifecycle owner so LiveData used in layout expressions updates the
        // views.
        binding = TopUpCategoryFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the host activity is not an AppCompatActivity; the system action bar
        // is hidden because the layout has its own toolbar.
        val ac = activity as AppCompatActivity
        val actionBar: ActionBar? = ac.supportActionBar
        actionBar?.hide()
        binding.commonToolbar.title.text = getString(R.string.top_up)
        binding.commonToolbar.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        // The option is removed as soon as it is read so the redirect runs once, and lowercase()
        // makes "ByCard" and "bycard" match alike; values not listed do nothing.
        requireArguments().getString("option")?.let {
            requireArguments().remove("option")
            when (it.lowercase()) {
                "bycard" -> {
                    FirebaseEventsUtils.registerEntryEvents(
                        requireActivity(),
                        "TOPUP_WITH_CARD"
                    )
                    // Same target and arguments as the linked card item in the list below.
                    redirectToScreenById(
                        R.id.action_topUpCategoryFragment_to_topUpToAlifMobiSecondFragment,
                        bundleOf(
                            "withAttachedCard" to true,
                            "isOwnWallet" to true,
                            "account" to defaultPrefs.walletNumber
                        )
                    )
                }
                "terminals" -> {
                    FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext,"TOPUP_WITH_CASH_IN_TERMINALS")
                    // This route opens the older map screen with a string type, while the
                    // terminals list item opens the map kit screen with a MapsArg.
                    redirectToScreenById(
                        R.id.action_topUpCategoryFragment_to_mapFragment,
                        bundleOf("type" to "isTerminals")
                    )
                }
                "cash" -> {
                    FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext,"TOPUP_WITH_CASH_IN_ALIF")

                    redirectToScreenById(
                        R.id.action_topUpCategoryFragment_to_topUpWithAlifCashierFragment,
                        null
                    )
                }
            }
        }

        // A new adapter is made each time the view is created, so the list is refilled from the
        // app data observer below.
        adapter = TopUpCategoryAdapter()
        binding.categoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.categoryList.adapter = adapter
        adapter.setOnItemClickListener {
            // Items whose type matches none of these cases do nothing when clicked.
            when (it.type) {
                "alifBank" -> {
                    MixPanelHelper.sendSingleEvent(
                        MixPanelEvents.CASH_IN_ALIF_BANK_CASHIER.value,
                        "pressed"
                    )
                    FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext,"TOPUP_WITH_CASH_IN_ALIF")

                    redirectToScreenById(
                        R.id.action_topUpCategoryFragment_to_topUpWithAlifCashierFragment,
                        null
                    )
                }
                "linkedCard" -> {
                    MixPanelHelper.sendSingleEvent(
                        MixPanelEvents.BUTTON_LINKED_CARD.value,
                        "pressed"
                    )
                    FirebaseEventsUtils.registerEntryEvents(requireActivity(),"TOPUP_WITH_CARD")
                    redirectToScreenById(
                        R.id.action_topUpCategoryFragment_to_topUpToAlifMobiSecondFragment,
                        bundleOf(
                            "withAttachedCard" to true,
                            "isOwnWallet" to true,
                            "account" to defaultPrefs.walletNumber
                        )
                    )
                }
                "toWallet" -> {
                    FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext, "TOPUP_WITH_BABILONM")
                    // Unlike the card route, withAttachedCard is not passed here.
                    redirectToScreenById(
                        R.id.action_topUpCategoryFragment_to_topUpToAlifMobiSecondFragment,
                        bundleOf(
                            "isOwnWallet" to true,
                            "account" to defaultPrefs.walletNumber
                        )
                    )
                }
                "terminals" -> {
                    MixPanelHelper.sendSingleEvent(
                        MixPanelEvents.CASH_IN_TERMINALS_PRESSED.value,
                        "pressed"
                    )
                    FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext,"TOPUP_WITH_CASH_IN_TERMINALS")
                    val mapsArgs = MapsArg(type = MapsType.TERMINALS.type)
                    redirectToScreenById(
                        R.id.action_to_MapkitFragment,
                        bundleOf("mapsArgs" to mapsArgs)
                    )
                }
                "openWeb" -> {
                    FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext,"TOPUP_WITH_VSAANDMCR")
                    // This local value shadows the field but reads the same default preferences.
                    val defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
                    // The item's action string is used as a URL prefix with the wallet number
                    // appended, e.g. an action ending in "?wallet=" gives "?wallet=" plus the
                    // number.
                    browseUrl(it.action + defaultPrefs.walletNumber)
                }
            }
        }
        // countryCode must be set, or the non-null assertion throws before any data is loaded;
        // responses with a code other than 200 leave the list unchanged.
        viewModel.getAppData(defaultPrefs.countryCode!!).observe(viewLifecycleOwner, {
                if (it?.code == 200) {
                    it?.payload?.let { appData ->
                        val showTopUps = {
                            appData.ui?.topUps?.first()?.bodies?.let { topUpBodies ->
                                if (Utils.isBabilonMobile){
                                    adapter.addData(topUpBodies)
                                }else{
                                    // Without the wallet flag, every body of type "toWallet" is
                                    // left out of the list.
                                    adapter.addData(topUpBodies.filter { it.type!="toWallet" })
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                        // The list is shown at once and shown again once the provider lookup
                        // below has set the flag, so a failed lookup still leaves the list.
                        showTopUps()
                        // Provider 998 supplies the phone number pattern that decides whether the wallet top-up item is shown
                        viewModel.getProviderById(998).observe(viewLifecycleOwner, { provider ->
                            try {
                                // Only the first field's regex is used; a provider with no fields
                                // gives null, and the flag is left as it was.
                                val mobileNumber = provider.provider?.fields?.getOrNull(0)?.regex?.toRegex()
                                // A missing wallet number throws here, and the catch below handles
                                // it.
                                var walletNumber = defaultPrefs.walletNumber!!
                                walletNumber = walletNumber.replace("+", "")
                                var matches = false
                                // Drops the first three characters after the plus sign is removed,
                                // e.g. "+123456789012" becomes "123456789012" and then
                                // "456789012"; a number shorter than three characters throws and
                                // is caught.
                                val localNumber = walletNumber.substring(3)
                                mobileNumber?.let { regex ->
                                    matches =  regex.matches(localNumber)

                                    // The wallet counts as a match if either the shortened or the
                                    // full number fits the pattern.
                                    matches = matches || regex.matches(walletNumber)
                                    Utils.isBabilonMobile = matches
                                }
                            } catch (e: Exception) {
                                // Any failure while matching is only printed, so the list is still
                                // shown with the flag's previous value.
                                e.printStackTrace()
                            }
                            // This reads the flag after the provider lookup above has set it.
                            showTopUps()
                        })
                    }
                }

            })
        // Compared against enum names, so the argument must hold exactly "topUpWithVisa" or
        // "topUpWithNationalCard".
        when (arguments?.get("topUpCategory")) {
            SectionName.topUpWithVisa.name -> {
                val defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
                // Opens the external browser with the wallet number in the query string.
                browseUrl("https://topup.example/m/#/?mobile=${defaultPrefs.walletNumber}")
            }
            SectionName.topUpWithNationalCard.name -> {
                // Only the account is passed, so the next screen gets neither the attached card
                // nor the own wallet argument.
                redirectToScreenById(
                    R.id.action_topUpCategoryFragment_to_topUpToAlifMobiSecondFragment,
                    bundleOf("account" to defaultPrefs.walletNumber)
                )
            }
        }
        // All arguments are cleared so these redirects are not run again when the view is created
        // again with the same fragment.
        arguments?.clear()
        // These observers are bound to the fragment's lifecycle rather than the view's lifecycle.
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)

    }

    /**
     * Navigation is skipped without error when the fragment has no view.
     */
    private fun redirectToScreenById(id: Int, bundle: Bundle?) {
        view?.let {
            Navigation.findNavController(it).navigate(id, bundle)
        }
    }

    private fun browseUrl(url: String) {
        // ACTION_VIEW lets the system choose the app that opens the URL.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(i)
    }
}
