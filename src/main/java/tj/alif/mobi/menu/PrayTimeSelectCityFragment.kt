/*
 * Shows a list of cities for prayer times and lets the user pick one or ask for automatic
 * detection. The cities arrive as a parcelable list under the "city" argument. Tapping a city or
 * the auto-location row calls the view model. On a 200 response with a payload, the fragment
 * refreshes Ramadan times, stores the returned city id, signals the prayer-time channel and
 * navigates back.
 */
package tj.alif.mobi.menu

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PrayTimeCityAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cityId
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.praytime.CitiesPayload
import tj.alif.mobi.databinding.PrayTimeSelectCityBinding
import tj.alif.mobi.home.ui.home.PrayTimeViewModel
import tj.alif.mobi.utils.ProcessDialogType

@AndroidEntryPoint(Fragment::class)
class PrayTimeSelectCityFragment : Hilt_PrayTimeSelectCityFragment() {

    /**
     * Inflated once on first access, so onCreateView returns the same view tree that
     * initDataBinding wires up.
     */
    val binding by lazy {
        PrayTimeSelectCityBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initDataBinding, so reading it before onViewCreated throws.
     */
    lateinit var sharedPrefs: SharedPreferences

    private val viewModel: PrayTimeViewModel by viewModels()

    private fun initDataBinding() {
        sharedPrefs = PreferenceHelper.defaultPreference(requireContext())
        binding.commonAppbar.title.text = getString(R.string.city)
        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list must be present under "city"; a missing one fails at the !! below.
        val data = requireArguments().getParcelableArrayList<CitiesPayload>("city")
        val adapter = PrayTimeCityAdapter(data!!) { cityPayload ->
            updateCity(cityPayload.cityId)
        }
        binding.recyclerView.adapter = adapter
        binding.autoLocationLayout.setOnClickListener {
            // Only the auto-detect path shows a progress dialog before the request.
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            updateCity(autoDetect = true)
        }
    }

    /**
     * The observer is tied to the view lifecycle, so results arriving after the view is destroyed
     * are not delivered.
     */
    private fun updateCity(cityId: String = "", autoDetect: Boolean = false) {
        viewModel.updateCity(autoDetect, cityId).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            if (it.code == 200 && it.payload != null) {
                viewModel.updateRamadanTime()
                AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SUCCESS)
                // Stores the id from the response rather than the requested one, since auto-detect
                // passes an empty id.
                sharedPrefs.cityId = it.payload.cityId
                // send suspends, so it runs in a coroutine scoped to the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    EventBus.prayTimeChannel.send(true)
                }
                // If the view is already gone, the observer returns without navigating.
                Navigation.findNavController(view ?: return@observe).navigateUp()
            } else {
                AlifAlert.showProgressDialog(false)
            }
        }
    }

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
}
