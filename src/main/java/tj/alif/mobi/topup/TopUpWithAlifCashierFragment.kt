/*
 * Shows the ways to top up at cashiers. It loads app configuration through
 * TopUpWithAlifCashierViewModel, takes the first top-up entry's body of type "alifBank", and fills
 * a title and a list of sections from it. A progress dialog covers the load, and a toast appears
 * when the response is not a success. Tapping an adapter item logs an analytics event and
 * navigates to the map screen set to show service points.
 */
package tj.alif.mobi.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.TopupWithAlifCashierAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.databinding.TopUpWithAlifCashierFragmentBinding
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

@AndroidEntryPoint(Fragment::class)
class TopUpWithAlifCashierFragment : Hilt_TopUpWithAlifCashierFragment() {
    /**
     * Lazy, so the ViewModel is resolved on first use and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[TopUpWithAlifCashierViewModel::class.java]
    }
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view each time it
     * runs.
     */
    private val binding by lazy { TopUpWithAlifCashierFragmentBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
        binding.commonToolbar.title.text = getString(R.string.cash_in_cashier)
        binding.commonToolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        val adapter = TopupWithAlifCashierAdapter {
            MixPanelHelper.sendSingleEvent(MixPanelEvents.SEE_IN_MAP_PRESSED.value, "true")
            val arg = MapsArg(MapsType.SERVICE_POINTS.type)
            goToScreenById(
                R.id.action_to_MapkitFragment,
                bundleOf("mapsArgs" to arg)
            )
        }
        binding.citySection.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Shown before observing and hidden at the start of the observer, so it closes whatever
        // the result.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.getAppData().observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            // Only code 200 with a non-null payload counts as success. If no "alifBank" body
            // exists, the screen stays empty and no toast appears.
            if (it.code == 200 && it.payload != null) {
                it.payload?.ui?.topUps?.getOrNull(0)?.bodies?.firstOrNull {
                    it.type == "alifBank"
                }?.payload?.apply {
                    binding.titleText.text = this.description
                    this.sections?.let {
                        adapter.addData(it)
                    }
                }
            } else {
                Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object
}
