/*
 * Shows a searchable list of transfer countries from TransferNoCardViewModel and sends the chosen
 * country on to the next screen. onViewCreated builds the adapter with a click callback that
 * writes the country into the argument bundle. It navigates to the card screen when the country
 * has no options, otherwise to the subcategory screen with those options attached to the
 * transferCategory model. The loaded list is kept in listOfCountryCodes so the search watcher can
 * filter it without reloading.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.TransferCountriesAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.FragmentSignUpCountriesBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class TransferCountriesFragment : Hilt_TransferCountriesFragment() {
    /**
     * Inflated on first access; onCreateView returns its root and ignores the inflater and
     * container it is given.
     */
    private val binding by lazy { FragmentSignUpCountriesBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<TransferNoCardViewModel>()
    private lateinit var adapter: TransferCountriesAdapter

    /**
     * Holds the full list from the last emission; search always filters this list, so clearing the
     * query brings back every country.
     */
    private var listOfCountryCodes = listOf<TransferCountry>()
    private var searchWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(R.string.set_up_country_choose_country)

        binding.toolbar.setNavigationOnClickListener {
            it.findNavController().navigateUp()
        }

        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER_ABROAD)
        // When arguments exist, b is that same bundle, so keys put by one click stay for later
        // clicks; picking a country with options and then one without still passes "transfers" and
        // "title".
        val b = arguments ?: bundleOf()
        adapter = TransferCountriesAdapter(listOf()) {
            b.putParcelable("visaDirectCountry", it)
            if (it.options == null) {
                view.findNavController().navigateSafe(R.id.action_transferCountryFragment_to_transferToCardFragment, b)
            } else {
                // If "transferCategory" is missing, transfers is null, no options are attached and
                // null is stored under "transfers".
                val transfers = b.getParcelable<UiTransferCategoryModel>("transferCategory")
                transfers?.child = it.options
                b.putParcelable("transfers", transfers)
                b.putString("title", it.subCatTitle)
                b.putBoolean("isVisaDirect", true)
                b.putString("currencyCode", it.currency)
                view.findNavController().navigateSafe(R.id.action_transferCountryFragment_to_transferSubcategoryFragment, b)
            }
        }
        binding.countriesRecycler.layoutManager = LinearLayoutManager(binding.countriesRecycler.context)
        binding.countriesRecycler.adapter = adapter
        // Shown before observing and hidden on each emission, so the dialog stays up until the
        // first list arrives.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.getTransferCountries().observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            listOfCountryCodes = it

            adapter.notifyItemsChanged(it)
        }

        binding.searchIcon.viewVisible()
        binding.searchIcon.setOnClickListener {
            // Toggles between search mode and title mode, swapping the keyboard state and the icon
            // between search and close.
            if (binding.search.isVisible) {
                binding.search.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
                Utils.hideKeyboard(requireActivity())
                binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_search_24))
            } else {
                binding.search.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
                binding.search.requestFocus()
                Utils.showKeyboard(requireContext())
                binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_close_24))
            }
        }

        // Removes the watcher from an earlier onViewCreated, so two watchers never filter the same
        // field.
        searchWatcher?.let { binding.search.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // An empty or null query shows the full list again.
                if (s.isNullOrEmpty()) adapter.notifyItemsChanged(listOfCountryCodes)
                else {
                    // Case-insensitive substring match on the name, e.g. the query "tAj" matches
                    // "Tajikistan".
                    val filteredCountries = listOfCountryCodes.filter {
                        it.name.lowercase().contains(s.toString().lowercase())
                    }
                    adapter.notifyItemsChanged(filteredCountries)
                }
            }
        }
        searchWatcher = watcher
        binding.search.addTextChangedListener(watcher)
    }
}
