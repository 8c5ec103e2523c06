/*
 * Shows one list screen whose content and click behaviour are chosen by the "type" argument:
 * countries, country codes or app languages, cities, or countries for a location. initDataBinding
 * reads the arguments, builds the matching adapter and wires a search box that filters only the
 * country-code list. Each click handler saves or returns the choice through preferences,
 * SettingsHelper, a navigation result or a fragment result, then navigates up. onViewCreated sets
 * the title and toolbar first and then calls initDataBinding, so the cities branch can replace the
 * title.
 */
package tj.alif.mobi.registration

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.adapters.CitiesAdapter
import tj.alif.mobi.adapters.CountriesAdapter
import tj.alif.mobi.adapters.CountriesRecyclerAdapter
import tj.alif.mobi.adapters.CountryCodesRecyclerAdapter
import tj.alif.mobi.common.extensions.setNavigationResult
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.CountryNames
import tj.alif.mobi.core.model.config.CountryPayload
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.databinding.FragmentSignUpCountriesBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class SignUpCountriesFragment : Hilt_SignUpCountriesFragment() {

  private lateinit var adapter: CountriesRecyclerAdapter
  private lateinit var defaultPrefs: SharedPreferences
  private lateinit var countryCodesAdapter: CountryCodesRecyclerAdapter
  /**
   * Full unfiltered country-code list; the search filter always starts from it, and it stays empty
   * unless type is "countryCodes".
   */
  private var listOfCountryCodes = arrayListOf<CountryCodesPayload>()
  /**
   * Inflated once per fragment instance and returned as the root from onCreateView.
   */
  private val binding by lazy {
    FragmentSignUpCountriesBinding.inflate(layoutInflater)
  }
  /**
   * Only the "countryCodes" branch assigns this, so the "countries" branch passes whatever value
   * it holds at that moment.
   */
  private var isLang = false

  private fun initDataBinding() {
    defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

    when (requireArguments().getString("type").toString()) {
      "countries" -> {
        // The !! throws if the "countries" argument is absent.
        val listOfCountries = requireArguments().getParcelableArrayList<CountryPayload>("countries")!!
        adapter = CountriesRecyclerAdapter(
           requireContext(),
           listOfCountries,
           defaultPrefs.countryCode!!,
           isLang
        ) { clickListener(it) }
        binding.countriesRecycler.adapter = adapter
        binding.countriesRecycler.layoutManager = LinearLayoutManager(requireContext())
      }
      "countryCodes" -> {
        listOfCountryCodes = requireArguments().getParcelableArrayList("countries")!!
        isLang = requireArguments().getBoolean("isLang", false)
        // identity marks the selected row in the adapter and falls back to "TJ" when the argument
        // is missing.
        var identity = requireArguments().getString("default_countryCode", "TJ")
        if (isLang) {
          // Flag code of the current app language
          identity = if (resources.configuration.locale.language.equals("tg")) {
            "tj"
          } else {
            if (resources.configuration.locale.language.equals("en")) "gb" else resources.configuration.locale.language
          }
        }
        countryCodesAdapter =
           CountryCodesRecyclerAdapter(requireContext(), listOfCountryCodes, identity, isLang) {
             // The same adapter serves both modes, so the click is routed by isLang.
             if (isLang) {
               langClickListener(it)
             } else {
               countryCodesClickListener(it)
             }
           }
        binding.countriesRecycler.adapter = countryCodesAdapter
        binding.countriesRecycler.layoutManager = LinearLayoutManager(requireContext())
      }
      "cities" -> {
        binding.title.text = getString(R.string.select_city)

        val citiesList = requireArguments().getParcelableArrayList<CityModel.City>("cities_list")!!

        binding.countriesRecycler.apply {
          layoutManager = LinearLayoutManager(context)
          adapter = CitiesAdapter(citiesList, ::cityListener)
        }
      }
      "countryCodesForLocation" -> {
        val listPayload = requireArguments().getParcelableArrayList<CountryCodesPayload>("countries")!!

        binding.countriesRecycler.apply {
          layoutManager = LinearLayoutManager(context)
          adapter = CountriesAdapter(listPayload, ::countyListener)
        }
      }
    }

    // The search icon is made visible only when "isSearchable" is true.
    if (arguments?.getBoolean("isSearchable") == true) binding.searchIcon.visibility = View.VISIBLE

    // Toggles between the title and the search field, swapping the icon and the keyboard state to
    // match.
    binding.searchIcon.setOnClickListener {
      if (binding.search.visibility == View.VISIBLE) {
        binding.search.visibility = View.GONE
        binding.title.visibility = View.VISIBLE
        Utils.hideKeyboard(requireActivity())
        binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.search))
      } else {
        binding.search.visibility = View.VISIBLE
        binding.title.visibility = View.GONE
        binding.search.requestFocus()
        Utils.showKeyboard(requireContext())
        binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.clear))
      }
    }

    binding.search.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // An empty query puts the full list back into the adapter.
        if (s.isNullOrEmpty()) {
          countryCodesAdapter.notifyItemsChanged(listOfCountryCodes)
        } else {
          val list = arrayListOf<CountryCodesPayload>()
          listOfCountryCodes.forEach {
            // Case-insensitive substring match on the name in the selected language, e.g. "taj"
            // matches "Tajikistan" when English is selected.
            if (it.name.setFilter().lowercase().contains(s.toString().lowercase())) list.add(it)
          }
          countryCodesAdapter.notifyItemsChanged(list)
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })
  }

  private fun clickListener(countryCodesPayload: CountryPayload) {
    // Writes iso2 both to preferences and to SettingsHelper before returning.
    defaultPrefs.countryCode = countryCodesPayload.iso2
    SettingsHelper.setCountryCode(countryCodesPayload.iso2)
    requireView().findNavController().navigateUp()
  }

  private fun countryCodesClickListener(countryCodesPayload: CountryCodesPayload) {
    // In registration only SettingsHelper is updated; preferences and the navigation result are
    // left untouched.
    if (arguments?.getBoolean("registration", false) == true) {
      SettingsHelper.setCountryCode(countryCodesPayload.code)
      requireView().findNavController().navigateUp()

      return
    }

    // Outside registration the code is returned under "country_code", saved as the country code,
    // and the stored wallet number is cleared.
    setNavigationResult(countryCodesPayload.code, "country_code")
    PreferenceHelper.run {
      defaultPrefs.countryCode = countryCodesPayload.code
      defaultPrefs.walletNumber = ""
    }
    requireView().findNavController().navigateUp()
  }

  fun cityListener(position: Int, cities: ArrayList<CityModel.City>) {
    val city = cities[position]

    // Sends back the country arguments this screen received, together with the chosen city and the
    // full city list, under "choiceCity".
    setFragmentResult("choiceCity", bundleOf().apply {
      putString("countryName", requireArguments().getString("countryName"))
      putString("countryCode", requireArguments().getString("countryCode"))
      // Falls back to 0 when no "countryId" argument was passed.
      putInt("countryId", requireArguments().getInt("countryId", 0))
      putString("cityName", city.cityName)
      putInt("cityId", city.cityId)
      putParcelableArrayList("cities_list", cities)
    })

    requireView().findNavController().navigateUp()
  }

  fun countyListener(payload: CountryCodesPayload) {
    // Returns the localized country name, its code and location id under "choiceCounty".
    setFragmentResult("choiceCounty", bundleOf().apply {
      putString("countryName", payload.name.setFilter())
      putString("countryCode", payload.code)
      putInt("countryId", payload.locationId)
    })

    requireView().findNavController().navigateUp()
  }

  /**
   * Picks the name for the selected language; any other value, including null, falls back to
   * English.
   */
  private fun CountryNames.setFilter(): String {
    return when (defaultPrefs.selectedLanguage) {
      "uz" -> this.uz
      "ru" -> this.ru
      "tg" -> this.tg
      else -> this.en
    }
  }

  private fun langClickListener(countryCodesPayload: CountryCodesPayload) {
    // The code is lowercased before setLocale maps flag codes back to language codes.
    setLocale(countryCodesPayload.code.lowercase(Locale.getDefault()))
    requireView().findNavController().navigateUp()
  }

  private fun setLocale(language: String) {
    val metrics = resources.displayMetrics
    val configuration = resources.configuration
    var lang = language
    // Flag codes map back to language codes
    when (language) {
      "tj" -> lang = "tg"
      "gb" -> lang = "en"
    }

    // Changes the current resources configuration in place, then persists the language and passes
    // it to the host activity.
    configuration.locale = Locale(lang)
    resources.updateConfiguration(configuration, metrics)
    onConfigurationChanged(configuration)

    LocaleHelper.persist(requireContext(), lang)
    (requireActivity() as HomeActivity).setLocale(lang)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as AppCompatActivity).actionBar?.show()

    // Picks the language title or the country title; the cities branch of initDataBinding later
    // replaces it.
    binding.title.text = getString(
       if (requireArguments().getBoolean("isLang")) R.string.set_up_country_choose_lang
       else R.string.set_up_country_choose_country
    )

    binding.toolbar.setNavigationOnClickListener {
      it.findNavController().navigateUp()
    }

    initDataBinding()
  }

}
