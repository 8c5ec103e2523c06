/*
 * Lets the user pick a country and then starts adding an international card for it. The country
 * list comes from the fragment's arguments. If that list is empty, the list is fetched through the
 * view model using the stored country code, with a progress dialog shown until the reply arrives.
 * initSpinner runs only once the list is non-empty: it fills the spinner and wires up the back and
 * next buttons. The spinner's selection sets selectedCountry, whose type the next button sends to
 * addCard before opening the web view.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.databinding.AddInternationalCardFragmentBinding
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class AddInternationalCardFragment : Hilt_AddInternationalCardFragment(), AdapterView.OnItemSelectedListener {

    private val defaultPrefs by lazy { PreferenceHelper.defaultPreference(requireContext()) }
    /**
     * Built lazily, so the first access in onCreateView inflates it, and later accesses reuse the
     * same instance.
     */
    private val binding by lazy { AddInternationalCardFragmentBinding.inflate(layoutInflater) }
    private val viewModel: AddInternationalCardViewModel by viewModels()

    /**
     * The spinner's positions index straight into this list, so it must not be replaced after
     * initSpinner has run.
     */
    private var countries: List<UiBodyModel>? = null

    /**
     * Only onItemSelected assigns this, and only the next button's handler reads it.
     */
    private lateinit var selectedCountry: UiBodyModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).run {
            supportActionBar?.hide()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        initDataBinding()
    }

    private fun initDataBinding() {
        binding.viewModel = viewModel

        // The caller must supply a "countries" list, and a missing argument throws here.
        countries = arguments?.getParcelableArrayList<UiBodyModel>("countries")!!

        if (countries!!.isEmpty()) {
            AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SPINNING,
                getString(R.string.loading_txt))
            // A stored country code is required before the app data can be requested.
            val cc = defaultPrefs.countryCode!!
            viewModel.getAppData(cc).observe(viewLifecycleOwner) { result ->
                AlifAlert.showProgressDialog(false)
                if (result.code == 200 && result.payload != null) {
                    // Only the first country group's bodies are used. Any missing level yields
                    // null. With no country to pick, the reply's message is shown, as for a failed
                    // reply.
                    countries = result.payload!!.ui?.countries?.firstOrNull()?.bodies
                    if (countries.isNullOrEmpty())
                        AlifAlert.showAlert(requireActivity(), null,
                            result.message)
                    else
                        initSpinner()
                } else
                    AlifAlert.showAlert(requireActivity(), null,
                        result.message)
            }
        } else
            initSpinner()
    }

    private fun initSpinner() {
        // The labels keep the order of countries, so a spinner position picks the matching body in
        // onItemSelected.
        val labelsList = countries!!.map { it.text }
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            labelsList
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        binding.pickCountrySpinner.adapter = adapter
        binding.pickCountrySpinner.onItemSelectedListener = this

        binding.backwardIv.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        binding.nextButton.setOnClickListener {
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            val model = JSONObject()
            // Only the chosen body's type is sent, under the key "countryCode".
            model.put("countryCode", selectedCountry.type)
            viewModel.addCard(model).observe(viewLifecycleOwner) { result ->
                AlifAlert.showProgressDialog(false)
                if (result.code == 200 && result.payload != null) {
                    val bundle = bundleOf(
                        "title" to getString(R.string.add_vsa_mcr_card_title),
                        "url" to result.payload!!.link)
                    // When the reply has additionalParams, post data built from the link is added
                    // under "data". Without them, the bundle carries only the title and url.
                    result.payload?.additionalParams?.let { ap ->
                        bundle.putString("data", Utils.generatePostDataForAddCardWebView(result.payload!!.link, ap,
                            requireContext()))
                    }
                    // If the fragment's view is gone when the reply arrives, the navigation is
                    // skipped.
                    view?.run {
                        Navigation.findNavController(this).navigate(R.id.action_addVsaMcrCardFragment_to_webKitFragment, bundle)
                    }
                } else {
                    AlifAlert.showAlert(requireActivity(), null,
                        result.message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets binding expressions on viewModel observe LiveData.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            // Pads the card_type_name view found from the row's root view. Any exception here,
            // including an out-of-range position, is printed rather than rethrown.
            view?.rootView?.findViewById<TextView>(R.id.card_type_name)?.setPadding(0, 3, 10, 0)
            selectedCountry = countries!![position]
        } catch (ex: Exception) { ex.printStackTrace() }
    }
}
