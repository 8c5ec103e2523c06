/*
 * Lets the user set their location as a country and optional city, either picked by hand on a
 * shared list screen or detected from the device position, then saves it to the server and to
 * preferences. For a manual pick, tapping the country row loads countries and opens the list, and
 * the list's "choiceCounty" result comes back to onFragmentResult, which fetches cities and arms
 * the city row. The city row then opens the list again, and its "choiceCity" result arms the save
 * button. Auto-detect runs fetchLocation, then the Geocoder, then initLocation, and saves at once
 * through updateLocation. The fields currentCountry and currentCountryBundle outlive the view, so
 * onViewCreated uses them to restore the labels and listeners after returning from the list
 * screen.
 */
package tj.alif.mobi.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCityId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCityName
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationID
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.getByFiltered
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.ChangeRegionFragmentBinding
import java.util.Locale

/**
 * Implements FragmentResultListener so onFragmentResult can be passed as a method reference to
 * setFragmentResultListener for both request keys.
 */
@AndroidEntryPoint(Fragment::class)
class ChangeRegionFragment : Hilt_ChangeRegionFragment(), FragmentResultListener {
    private lateinit var binding: ChangeRegionFragmentBinding
    internal lateinit var viewModel: ChangeRegionViewModel
    /**
     * Country name from the latest list result; while it is empty, onViewCreated shows the stored
     * country's name instead.
     */
    private var currentCountry: String = ""
    /**
     * Set only by a "choiceCounty" result; when non-null, onViewCreated rewires the city row to
     * fetch that country's cities.
     */
    private var currentCountryBundle: Bundle? = null
    /**
     * Request code that onRequestPermissionsResult checks before retrying fetchLocation.
     */
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Proceeds if either fine or coarse location is granted; otherwise it shows a rationale dialog
     * whose action requests only the fine permission, and the retry happens in
     * onRequestPermissionsResult.
     */
    private fun fetchLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AlifAlert.requestPermission(
                requireContext(),
                getString(R.string.permission_location),
                R.drawable.permission_location,
                false,
                { requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) },
                false)
            return
        }

        // lastLocation can be null when the device has no cached fix; the run branch below reports
        // that with the same toast as a geocoder failure.
        val task = fusedLocationProviderClient.lastLocation
        task.addOnSuccessListener { location ->

            location?.let {
                try {

                    val geoCoder = Geocoder(requireContext(), Locale(
                        LocaleHelper.getLanguage(requireContext())
                    ))

                    // Up to 1000 addresses may be returned but only the first is used; a geocoder
                    // exception, such as the service being unavailable, falls into the catch and
                    // shows a toast.
                    val addressList: List<Address>? = geoCoder.getFromLocation(
                        it.latitude, it.longitude, 1000
                    )

                    addressList?.let { listAddresses ->
                        if (listAddresses.isNotEmpty()) {
                            initLocation(listAddresses[0])
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.map_no_location),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } ?: run {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.map_no_location),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Retries only when the first result is granted and fine location is confirmed granted; a
     * denial is ignored without any message.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fetchLocation()
            }
        }
    }

    /**
     * Builds the cities request body; for example selectedLanguage "tg" is sent as langCode "tj",
     * while "ru" is sent unchanged. autoDetect defaults to false, so only initLocation sends true.
     */
    private fun generateLocation(
        countyCode: String, autoDetect: Boolean = false
    ): JSONObject {
        val cityParam = JSONObject()
        cityParam.put("countryCode", countyCode)
        cityParam.put("detectAuto", autoDetect)
        if (defaultPrefs.selectedLanguage == "tg") {
            cityParam.put("langCode", "tj")
        } else {
            cityParam.put("langCode", defaultPrefs.selectedLanguage)
        }
        return cityParam
    }

    /**
     * The progress dialog is shown here and hidden in the observer. On HTTP 200, a bundle flagged
     * "iscurrent" opens the city list immediately; otherwise the result only arms the city row, so
     * the list opens on the next tap. A null city list becomes an empty list, which still gets the
     * placeholder entry.
     */
    private fun getCities(countyCode: String, countryBundle: Bundle) {
        AlifAlert.showProgressDialog(true, childFragmentManager)

        viewModel.getCitiesList(generateLocation(countyCode)).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, childFragmentManager)

            when (it.code()) {
                200 -> {

                    if (countryBundle.getBoolean("iscurrent", false)) {
                        val cities = it?.body()?.payload?.cities
                        if (cities == null) {
                            getSelectedCity(ArrayList<CityModel.City>(), countryBundle)
                        } else {
                            getSelectedCity(cities as ArrayList<CityModel.City>, countryBundle)
                        }
                    } else {

                        binding.cityWrapper.setOnClickListener { _ ->

                            val cities = it?.body()?.payload?.cities

                            if (cities == null) {
                                getSelectedCity(ArrayList<CityModel.City>(), countryBundle)
                            } else {
                                getSelectedCity(cities as ArrayList<CityModel.City>, countryBundle)
                            }
                        }
                    }
                }
                else -> {
                    // Prefers the server's message and falls back to the HTTP status message.
                    AlifAlert.showAlert(requireContext(), message = it?.body()?.message ?: it.message())
                }
            }
        }
    }

    /**
     * Builds a city-list bundle from the stored preferences, flagged "iscurrent" so getCities
     * navigates at once; it relies on a stored country code, which the caller reaches only when
     * locationID is non-zero.
     */
    private fun getCurrentCountyCities(name: String) {
        val countryBundle = bundleOf()
        countryBundle.putString("type", "cities")
        countryBundle.putString("countryName", name)
        countryBundle.putString("countryCode", defaultPrefs.locationCode)
        countryBundle.putInt("countryId", defaultPrefs.locationID)
        countryBundle.putInt("cityId", defaultPrefs.locationCityId)
        countryBundle.putBoolean("iscurrent", true)

        getCities(defaultPrefs.locationCode!!, countryBundle)
    }

    /**
     * The listener is registered before navigating so the list's "choiceCity" result reaches
     * onFragmentResult. Index 0 gets a City with id 0 and the generic cities label, matching
     * updateLocation's use of cityId 0 for no specific city. The passed list is mutated.
     */
    private fun getSelectedCity(list: ArrayList<CityModel.City>, citiesBundle: Bundle) {
        setFragmentResultListener("choiceCity", ::onFragmentResult)
        list.add(0, CityModel.City(0, getString(R.string.settings_region_cities)))

        citiesBundle.putString("type", "cities")
        citiesBundle.putString("fragment", "chooseCity")
        citiesBundle.putParcelableArrayList("cities_list", list)

        requireView().findNavController().navigateSafe(
            R.id.action_settingsChooseRegionFragment_to_signUpCountriesFragment, citiesBundle
        )
    }

    /**
     * Shows the detected country name, resets the city label, and asks for cities with detectAuto
     * true. On HTTP 200 it saves at once: an empty city list saves the country with cityId 0 and
     * an empty name, otherwise the first returned city. Any other status only hides the progress
     * dialog.
     */
    private fun initLocation(address: Address) {

        binding.countryLabel.text = address.countryName
        binding.cityLabel.text = getString(R.string.settings_region_cities)


        AlifAlert.showProgressDialog(true, childFragmentManager)

        val countryCode = address.countryCode

        viewModel.getCitiesList(generateLocation(countryCode, true))
            .observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false, childFragmentManager)

                when (it.code()) {
                    200 -> {
                        if (it.body()!!.payload.cities.isNullOrEmpty()) {
                            // The country id lookup runs inside a coroutine tied to the fragment
                            // lifecycle, so updateLocation is called only after it returns.
                            lifecycleScope.launch {
                                updateLocation(
                                    viewModel.getCountyId(countryCode),
                                    0,
                                    "",
                                    address.countryCode
                                )
                            }
                        } else {
                            lifecycleScope.launch {

                                updateLocation(
                                    viewModel.getCountyId(countryCode),
                                    it.body()!!.payload.cities[0].cityId,
                                    it.body()!!.payload.cities[0].cityName,
                                    address.countryCode
                                )
                            }
                        }

                    }
                }
            }
    }

    /**
     * The progress dialog uses parentFragmentManager here, unlike the other calls, which use
     * childFragmentManager. Each emission re-registers the "choiceCounty" listener and navigates
     * to the list.
     */
    private fun loadCountries() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)

        viewModel.getCountries.observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            setFragmentResultListener("choiceCounty", ::onFragmentResult)
            val countryBundle = bundleOf()
            countryBundle.putString("type", "countryCodesForLocation")
            countryBundle.putString("fragment", "chooseRegion")
            countryBundle.putParcelableArrayList(
                "countries", it.payload as ArrayList<CountryCodesPayload>
            )

            requireView().findNavController().navigateSafe(
                R.id.action_settingsChooseRegionFragment_to_signUpCountriesFragment, countryBundle
            )
        }
    }

    /**
     * Success is decided by the code field in the response body, not the HTTP status. Only then
     * are all four preferences written together and the screen popped; otherwise the stored
     * location is left unchanged. The zero and empty defaults stand for no country or city.
     */
    internal fun updateLocation(
        countryId: Int = 0, cityId: Int = 0, cityName: String = "", countryCode: String = ""
    ) {
        val locationParams = JSONObject()
        locationParams.put("locationCountryId", countryId)
        locationParams.put("locationCityId", cityId)


        AlifAlert.showProgressDialog(true, childFragmentManager)

        viewModel.updateLocation(locationParams).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, childFragmentManager)

            if (it.body() != null && it.body()!!.code == 200) {
                defaultPrefs.locationCityId = cityId
                defaultPrefs.locationCityName = cityName
                defaultPrefs.locationCode = countryCode
                defaultPrefs.locationID = countryId

                requireView().findNavController().navigateUp()
            } else {
                AlifAlert.showAlert(requireContext(), message = it.body()?.message ?: it.message())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // lifecycleOwner is set so LiveData bound in the layout updates the views.
        val DataBinding = ChangeRegionFragmentBinding.inflate(inflater, container, false)
        DataBinding.lifecycleOwner = this

        binding = DataBinding
        return DataBinding.root
    }

    /**
     * For "choiceCounty", save is armed with the country alone (cityId 0) and cities are fetched,
     * which just arms the city row unless the result carries "iscurrent". For "choiceCity", the
     * city is shown, the city row reopens the list with the same bundle, and save is armed with
     * the chosen city.
     */
    @SuppressLint("SetTextI18n")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "choiceCounty") {
            currentCountry = result.getString("countryName").toString()
            currentCountryBundle = result
            binding.cityLabel.text = getText(R.string.settings_region_cities)

            binding.commonToolbar.rightTxt.setOnClickListener {
                updateLocation(
                    result.getInt("countryId", 0),
                    0,
                    "",
                    result.getString("countryCode", "")
                )
            }

            // The non-null assertion requires the list screen to return a countryCode with every
            // country result.
            getCities(result.getString("countryCode")!!, result)
        } else if (requestKey == "choiceCity") {
            binding.cityWrapper.visibility = View.VISIBLE
            binding.cityLabel.text = result.getString("cityName")
            currentCountry = result.getString("countryName").toString()
            // Forces the reused bundle back into city mode so reopening the list shows cities
            // again.
            result.putString("type", "cities")

            binding.cityWrapper.setOnClickListener {
                requireView().findNavController().navigateSafe(
                    R.id.action_settingsChooseRegionFragment_to_signUpCountriesFragment, result
                )
            }

            binding.commonToolbar.rightTxt.setOnClickListener {
                updateLocation(
                    result.getInt("countryId"),
                    result.getInt("cityId"),
                    result.getString("cityName", ""),
                    result.getString("countryCode", "")
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so its LiveData sources are shared with the
        // fetch and save methods above.
        viewModel = ViewModelProvider(this)[ChangeRegionViewModel::class.java]
        binding.viewModel = viewModel
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        (activity as AppCompatActivity?)!!.actionBar?.show()
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.commonToolbar.toolbar)
        binding.commonToolbar.title.text = getString(R.string.settings_change_location)

        binding.commonToolbar.rightTxt.apply {
            visibility = View.VISIBLE
            text = getString(R.string.save)
        }

        binding.autodetectLayout.setOnClickListener { fetchLocation() }

        // locationID 0 means no stored country, so the label shows all countries and the city row
        // gets a listener only from currentCountryBundle below.
        if (defaultPrefs.locationID == 0) {
            binding.countryLabel.text = getString(R.string.all_countries)
        } else {

            if (defaultPrefs.locationCityId != 0) {

                binding.cityLabel.text = defaultPrefs.locationCityName
            } else {
                binding.cityLabel.text = getString(R.string.settings_region_cities)
            }

            // Once a country has been picked in this session, its name wins over the stored one;
            // otherwise tapping the city row opens the stored country's cities.
            viewModel.getCountryName(defaultPrefs.locationID)
                .observe(viewLifecycleOwner) {
                    if (currentCountry.isEmpty()) {
                        binding.countryLabel.text = it.getByFiltered(
                            defaultPrefs.selectedLanguage!!
                        )
                        binding.cityWrapper.setOnClickListener { _ ->
                            getCurrentCountyCities(
                                it.getByFiltered(
                                    defaultPrefs.selectedLanguage!!
                                ).orEmpty()
                            )
                        }
                    } else {
                        binding.countryLabel.text = currentCountry
                    }
                }
        }

        // After returning from the list screen, this rewires the city row to open the picked
        // country's cities at once; a copy of the bundle carries the "iscurrent" flag, so the kept
        // bundle is not changed.
        currentCountryBundle?.let { countryBundle ->
            binding.cityWrapper.setOnClickListener { _ ->
                getCities(
                    countryBundle.getString("countryCode")!!,
                    Bundle(countryBundle).apply { putBoolean("iscurrent", true) }
                )
            }
        }

        // Each tap reloads countries and opens the list, whose result arrives under
        // "choiceCounty".
        binding.countryWrapper.setOnClickListener {

            loadCountries()
        }
    }

    companion object
}
