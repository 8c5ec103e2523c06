/*
 * Lets the user pick a country from a spinner and request a card-linking session, then opens a web
 * view with the returned link. When the response carries additional params, it also passes a
 * generated HTML form of hidden fields. The country list comes from the "countries" fragment
 * argument. If that argument is missing or empty, the list is fetched through the view model using
 * the stored country code. onViewCreated calls initDataBinding, which calls initSpinner only once
 * the list is non-empty, because initSpinner dereferences the list and takes its first entry. The
 * spinner listener keeps selectedCountry and lastSelectedCountry current for the link button's
 * request.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.core.model.card.AdditionalParamsPayload
import tj.alif.mobi.databinding.CheckCardFragmentBinding

@AndroidEntryPoint(Fragment::class)
class CheckCardFragment : Hilt_CheckCardFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Stays null until initDataBinding fills it, and initSpinner and onItemSelected both read it
     * through it.
     */
    private var countries: List<UiBodyModel>? = null

    private val defaultPrefs by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    private val viewModel: CheckCardViewModel by viewModels()

    /**
     * Assigned in initSpinner before the listener is attached, so the link button always has a
     * value once the spinner exists.
     */
    private lateinit var selectedCountry: UiBodyModel

    /**
     * Passed to setSelection on every spinner rebuild, so a value of 2 reselects the third
     * country. It starts at 0, the first entry.
     */
    private var lastSelectedCountry = 0

    /**
     * Inflated once per fragment instance, and onCreateView hands back the same root each time.
     */
    private val binding by lazy { CheckCardFragmentBinding.inflate(layoutInflater) }

    private fun initSpinner() {
        ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            countries!!.map { it.text }
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
            binding.pickCountrySpinner.adapter = adapter
            // Defaults to the first entry so the field is initialized before onItemSelected has
            // fired.
            selectedCountry = countries!!.first()
            binding.pickCountrySpinner.onItemSelectedListener = this
            // This selection triggers onItemSelected, which overwrites selectedCountry with the
            // entry at lastSelectedCountry.
            binding.pickCountrySpinner.setSelection(lastSelectedCountry)
        }

        binding.integrate.setOnClickListener {
            // Shown before the request, then hidden by the observer when a response arrives, and
            // also by onResume.
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            val jsonObject = JSONObject()
            // The request body carries only the chosen country's type, under the "countryCode"
            // key.
            jsonObject.put("countryCode", selectedCountry.type)
            viewModel.addCard(jsonObject).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                // Tracked for every response, failed ones included, because it runs before the
                // status check.
                AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.CARD_LINKED)
                // Success needs both code 200 and a payload. Anything else shows the server's
                // message instead.
                if (it.code == 200 && it.payload != null) {
                    val bundle = bundleOf(
                        "title" to getString(R.string.add_vsa_mcr_card_title),
                        "url" to it.payload!!.link
                    )
                    // "data" is added only when additionalParams is non-null, so the web view may
                    // receive just a url.
                    it.payload?.additionalParams?.let { params ->
                        bundle.putString("data", generatePostData(it.payload!!.link, params))
                    }
                    // If the view is already gone when the response arrives, navigation is
                    // skipped.
                    view?.let { view ->
                        Navigation.findNavController(view).navigate(
                            R.id.action_checkCardFragment_to_webKitFragment,
                            bundle
                        )
                    }
                } else {
                    AlifAlert.showAlert(requireActivity(), message = it.message)
                }
            }
        }
    }

    /**
     * Builds a complete HTML page whose form action is url. The form holds one hidden input per
     * param, in list order, followed by a submit button whose label comes from resources. For
     * params (a,1),(b,2) it emits name="a" value="1" and then name="b" value="2". An empty list
     * leaves only the button.
     */
    fun generatePostData(url: String?, data: List<AdditionalParamsPayload>) =
        "<!DOCTYPE html> <html lang=\"en\"> <head> <meta charset=\"UTF-8\"> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\"> <title>Alif привязка карт</title> <style> body { margin: 0; padding: 0; font-family: MetronicProLight,-apple-system,BlinkMacSystemFont,Segoe UI,Roboto,Oxygen,Ubuntu,Cantarell,Fira Sans,Droid Sans,Helvetica Neue,sans-serif; -webkit-font-smoothing: antialiased; -moz-osx-font-smoothing: grayscale; height: 100vh; background-image: linear-gradient(to right bottom,#57d066,#53cd6a,#50ca6e,#4dc671,#4ac374); } .wrapper { display: flex; align-items: center; height: 100%; width: 100%; position: relative; } form { max-width: 768px; width: 100%; margin-left: auto; margin-right: auto; padding: 0 20px; } .form-body { color: #fff; font-size: 14px; } .form-body >div { margin-bottom: 10px; } .form-action { text-align: center; } .red-color { color: red; } .small-fs { font-size: 11px; } input { padding: 10px 25px; font-weight: 700; color: #3a3e4e; border-radius: 10px; background-image: linear-gradient(180deg,#fbf401,#fde900,#ffde00,#ffd300,#ffc800); border: none!important; box-shadow: 1px 10px 20px 0 rgba(10,10,10,.29); font-size: 16px; } </style> </head> <body> <div class=\"wrapper\"><form action=\"$url\">${
            getString(
                R.string.add_vsa_mcr_html_page
            )
        }" +
                "${data
                    .map { "<input type=\"hidden\" name=\"${it.key}\" value=\"${it.value}\">" }
                    .fold("") { acc, s -> acc + s }
                }" +
                "<input type=\"submit\" value=\"${getString(R.string.add_vsa_mcr_link_button)}\" /> </div></form></div></body></html>"


    fun initDataBinding() {
        // Arguments take priority, and a network fetch happens only when they give no countries.
        countries = arguments?.getParcelableArrayList("countries")
        if (countries.isNullOrEmpty()) {
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            // The stored country code must be non-null, because the not-null assertion throws
            // otherwise.
            viewModel.getAppData(defaultPrefs.countryCode!!)
                .observe(viewLifecycleOwner) {
                    AlifAlert.showProgressDialog(false)
                    if (it.code == 200 && it.payload != null) {
                        // Uses the bodies of the first country group. A null anywhere in this
                        // chain leaves countries null, so the alert is shown.
                        countries = it.payload!!.ui?.countries?.firstOrNull()?.bodies
                        if (countries.isNullOrEmpty()) {
                            AlifAlert.showAlert(requireActivity(), message = it.message)
                        } else {
                            initSpinner()
                        }
                    } else {
                        AlifAlert.showAlert(requireActivity(), message = it.message)
                    }
                }
        } else {
            initSpinner()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            // A null list or an out-of-range position throws here. The exception is caught and
            // printed, leaving the previous selection in place.
            selectedCountry = countries?.get(position)!!
            lastSelectedCountry = position
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any dialog still open when the fragment becomes visible again, for example
        // after returning from the web view.
        AlifAlert.showProgressDialog(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar
        // Hide the provider logo
        binding.commonAppbar.providerLogo.visibility = View.GONE
        // Set Title to Toolbar
        binding.commonAppbar.collapseToolbar.title =
            getString(R.string.add_vsa_mcr_card_title)
        binding.commonAppbar.collapseToolbar.setExpandedTitleMarginBottom(50)

        // Runs after the view exists, so the observers inside can use viewLifecycleOwner.
        initDataBinding()
    }

    companion object
}
