/*
 * Shows the identification options screen. On view creation it registers a header list and a body
 * list, shows a progress dialog and observes the view model's app data. A 200 response fills both
 * lists from the first identification entry, and the dialog is hidden after every emission.
 * Tapping a body item navigates to the courier, online or office identification screen according
 * to the item's action string.
 */
package tj.alif.mobi.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.IdentificationBodyAdapter
import tj.alif.mobi.adapters.IdentificationHeaderAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.FragmentIdentificationBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class IdentificationFragment : Hilt_IdentificationFragment() {
    /**
     * Created lazily from the fragment's own inflater on first access, then kept for the
     * fragment's whole life rather than per view.
     */
    private val binding by lazy { FragmentIdentificationBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<IdentificationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val home = requireActivity() as HomeActivity
        home.statusBarVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()

        val headerItem = IdentificationHeaderAdapter()
        binding.headerItems.layoutManager = LinearLayoutManager(requireContext())
        binding.headerItems.adapter = headerItem

        // Items are routed by their action string, and any action other than these three is
        // ignored with no navigation.
        val bodiesAdapter = IdentificationBodyAdapter {
            when (it.action) {
                "identOrder" -> Navigation.findNavController(view).navigate(R.id.action_identificationFragment_to_orderCourierFragment, null)
                "remoteIdentification" -> Navigation.findNavController(view).navigate(R.id.action_identificationFragment_to_onlineIdentificationInfoFragment, null)
                "offlineIdentification" -> Navigation.findNavController(view).navigate(R.id.action_identificationFragment_to_officeIdentificationFragment, null)
            }
        }
        binding.bodies.layoutManager = LinearLayoutManager(requireContext())
        binding.bodies.adapter = bodiesAdapter
        // The dialog is shown before observing, so it stays up until the first response arrives.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.uiData.observe(viewLifecycleOwner) { response ->
            response?.run {
                when (code) {
                    // Only the first identification entry is used. Its header description is split
                    // on line breaks, so a description such as "A\nB" becomes two header rows.
                    200 -> payload?.ui?.identification?.firstOrNull()?.let { identity ->
                        identity.header?.description?.let { description ->
                            headerItem.addData(description.lines())
                        }
                        identity.bodies?.let { bodies ->
                            bodiesAdapter.addData(bodies)
                        }
                    }
                }
            }
            // This runs for every emission, including null and non-200 responses, so the dialog
            // never stays open after a reply.
            AlifAlert.showProgressDialog(false)
        }

        binding.icClose.setOnClickListener {
            // The close icon acts like the system back action.
            requireActivity().onBackPressed()
        }
    }
}
