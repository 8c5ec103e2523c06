/*
 * Shows the favorites passed in the arguments as a payable list, then hands the payable subset to
 * a pay-all screen. onViewCreated reads the "favorites" and "title" arguments and asks the view
 * model for each favorite's provider. getProviderById counts down the shared size field as each
 * answer arrives and builds the adapter only when the count reaches zero. The pay button bundles
 * the canPay favorites, the totalAmount from the adapter callback, and the matching providers.
 */
package tj.alif.mobi.favorite.myHouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PayMyHouseAdapter
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.databinding.FragmentPayMyHouseBinding

@AndroidEntryPoint(Fragment::class)
class PayMyHouseFragment : Hilt_PayMyHouseFragment() {
    val binding: FragmentPayMyHouseBinding by lazy { FragmentPayMyHouseBinding.inflate(layoutInflater) }
    /**
     * Number of provider answers still awaited; it starts at the favorites count and drops by one
     * per answer.
     */
    var size = 0
    /**
     * Sum of favAmount over canPay favorites, recomputed in the adapter callback; it stays 0 until
     * that callback runs.
     */
    var totalAmount = 0
    private val viewModel: MyHouseViewModel by viewModels()
    private val list = ArrayList<Int>()
    val limits = ArrayList<LimitInfo>()
    val providers = ArrayList<ProvidersPayload>()
    lateinit var adapter: PayMyHouseAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val parcelableArrayList = requireArguments().getParcelableArrayList<FavoritePayLoad>("favorites")!!
        size = parcelableArrayList.size

        val string = requireArguments().getString("title")!!
        binding.commonLayout.title.text = getString(R.string.home_payment) + " " + string
        binding.commonLayout.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Clearing first stops ids, limits and providers from doubling when the view is recreated
        // on the same fragment instance.
        list.clear()
        limits.clear()
        providers.clear()
        list.addAll(parcelableArrayList.map { it.serviceId.toInt() })
        list.forEach {
            getProviderById(it, parcelableArrayList)
        }

        binding.payBtn.setOnClickListener {
            goToScreenById(
                R.id.action_payMyHouseFragment_to_payAllMyHouseFragment,
                bundleOf(
                    "title" to binding.commonLayout.title.text.toString(),
                    "favorites" to parcelableArrayList.filter { it.canPay },
                    "totalAmount" to totalAmount,
                    "providers" to providers.filter {
                        // Providers are matched by comparing id and serviceId as strings; for
                        // example, provider id 12 is kept only if a canPay favorite has serviceId
                        // 12.
                        it.id.toString() in parcelableArrayList
                            .filter { favs -> favs.canPay }
                            .map { payload -> payload.serviceId.toString() }
                    }
                )
            )
        }
    }

    fun getProviderById(id: Int, favorites: List<FavoritePayLoad>) {
        viewModel.getProviderById(id).observe(viewLifecycleOwner) {
            // Every emission counts down, including those with a null provider, so unusable
            // answers still count toward zero.
            size--
            if (it.provider != null) {
                // Only providers with at least one limit are kept, and only their first limit goes
                // into limits, so the two lists grow together.
                if (!it.provider?.limiting.isNullOrEmpty()) {
                    it.provider?.limiting?.first()?.let { it1 -> limits.add(it1) }
                    providers.add(it.provider!!)
                }
            }
            // Build the list once every requested provider has answered
            if (size == 0) {
                adapter = PayMyHouseAdapter(requireContext(), favorites, limits) { amount ->
                    totalAmount = favorites.filter { it.canPay }.sumOf { it.favAmount }
                    // The button is enabled only while at least one favorite can pay.
                    binding.payBtn.isEnabled = favorites.find { it.canPay } != null
                }
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

}
