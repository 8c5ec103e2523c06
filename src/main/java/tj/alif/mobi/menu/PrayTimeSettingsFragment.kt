/*
 * Prayer-time settings screen: it loads the city list through the view model and shows the name of
 * the city whose id matches the one saved in default preferences. Tapping the location row opens a
 * city picker with that list. A switch mirrors the saved pray-time status, where 1 is on and 2 is
 * off. Each toggle updates the view model, writes the status back to preferences, signals a shared
 * channel and sends the status as config.
 */
package tj.alif.mobi.menu

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cityId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeStatus
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.praytime.CitiesPayload
import tj.alif.mobi.databinding.PrayTimeSettingsFragmentBinding
import tj.alif.mobi.home.ui.home.PrayTimeViewModel

@AndroidEntryPoint(Fragment::class)
class PrayTimeSettingsFragment : Hilt_PrayTimeSettingsFragment() {

    private lateinit var sharedPrefs: SharedPreferences
    internal val viewModel : PrayTimeViewModel by viewModels()
    private val binding by lazy {  PrayTimeSettingsFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding(){
        val defaultPref = PreferenceHelper.defaultPreference(requireContext())

        binding.appbar.title.text = getString(R.string.namaz)
        binding.appbar.toolbar.setNavigationOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
        }
        // Must be assigned before getCity, because its observer reads the saved city id from this
        // field.
        sharedPrefs =
            PreferenceHelper.defaultPreference(context = requireContext())

        getCity(false)

        binding.locationLayout.setOnClickListener {
            // With cities already cached the picker opens at once; otherwise a fresh load with
            // forward set opens it when the response arrives.
            if(!viewModel.cities.isNullOrEmpty()){
                goToScreenById(action = R.id.action_prayTime_to_selectCity,
                    bundle = bundleOf("city" to viewModel.cities))
            }else{
                getCity(true)
            }
        }

        // Only status 1 shows the switch on; 2 or any other stored value shows it off.
        binding.switcher.isChecked = defaultPref.prayTimeStatus == 1
        binding.switcher.setOnCheckedChangeListener { _, isChecked ->

            viewModel.updatePrayTimeToggles(isChecked)

            if (isChecked) {
                viewModel.updateWidgetStatus(1)
                defaultPref.prayTimeStatus = 1
            } else {
                viewModel.updateWidgetStatus(2)
                defaultPref.prayTimeStatus = 2
            }

            // Carries the status just written, e.g. {"prayStatus": 2} after switching off.
            val json = JSONObject()

            json.put("prayStatus", defaultPref.prayTimeStatus)
            // Both calls run in order in one coroutine tied to the fragment lifecycle, and send
            // may suspend until the channel accepts the value.
            lifecycleScope.launch {
                EventBus.prayTimeChannel.send(true)
                viewModel.changeConfig(json)
            }
        }

    }

    /**
     * On code 200 with a payload it caches the list, optionally navigates, then marks the saved
     * city; any other response shows its message in an alert.
     */
    fun getCity(forward: Boolean){
        viewModel.getCities().observe(viewLifecycleOwner){
            if(it.code == 200 && it.payload != null){
                viewModel.cities = it.payload as ArrayList<CitiesPayload>
                if(forward){
                    goToScreenById(action = R.id.action_prayTime_to_selectCity,
                        bundle = bundleOf("city" to viewModel.cities))
                }
                // mark the saved city as selected and show its name
                it.payload!!.forEach { cityPayload ->
                    if(cityPayload.cityId == sharedPrefs.cityId){
                        cityPayload.selected = true
                        binding.city.text = cityPayload.cityName
                        return@observe
                    }
                }

            }else AlifAlert.showAlert(requireContext(), message = it.message)
        }
    }
}
