/*
 * Shows the office identification screen: it returns a cached view binding, wires the toolbar's
 * back arrow and title, and reacts to a tap on the merchant locations text. That tap first logs an
 * analytics entry event, then navigates to the map destination with a "type" argument bundled
 * alongside the action.
 */
package tj.alif.mobi.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.databinding.FragmentOfficeIdentificationBinding
import tj.alif.mobi.utils.FirebaseEventsUtils

@AndroidEntryPoint(Fragment::class)
class OfficeIdentificationFragment : Hilt_OfficeIdentificationFragment() {

    /**
     * Inflated lazily on first access and kept for the fragment's lifetime, so repeated
     * onCreateView calls return the same root view.
     */
    private val binding: FragmentOfficeIdentificationBinding by lazy {
        FragmentOfficeIdentificationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.commonToolbar.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.commonToolbar.title.setText(getString(R.string.iden_office))

        binding.merchantLocationsMapsTv.setOnClickListener {
            FirebaseEventsUtils.registerEntryEvents(
                requireActivity().applicationContext,
                "IDENTIFICATION_ALIFS_MAPSOFLOCATOION"
            )
            val bundle = bundleOf("type" to "isAlifOffice")
            Navigation.findNavController(it).navigate(R.id.action_officeIdentificationFragment_to_mapFragment, bundle)
        }
    }
}
