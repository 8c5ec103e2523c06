/*
 * Lists the services attached to one card and lets the user unbind them. Once the view exists, it
 * reads the CardPayload from the "card" argument and requests services by the card's id and gate.
 * A 200 response fills the list; any other code shows an alert. Tapping an item sends an unbind
 * request with the card id and the service Name, and on success removes that item from the list
 * shared with the adapter. card and cardModelPayload are lateinit, so card must be read before
 * getServices and the services must load before unBind.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONObject

import tj.alif.mobi.R
import tj.alif.mobi.adapters.CardServicesAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CardServicesPayload
import tj.alif.mobi.databinding.FragmentCardServicesBinding

@AndroidEntryPoint(Fragment::class)
class CardServicesFragment : Hilt_CardServicesFragment() {

    private lateinit var binding: FragmentCardServicesBinding
    private lateinit var card: CardPayload
    private lateinit var cardModelPayload: ArrayList<CardServicesPayload>

    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel: CardServicesViewModel by lazy {
        ViewModelProvider(this)[CardServicesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_card_services, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The "card" argument is required, and a missing one throws here; this must run before
        // getServices, which reads card.
        card = arguments?.getParcelable<CardPayload>("card")!!

        getServices()
    }


    fun getServices() {
        val obj = JSONObject()
        obj.put("cardTokenId", card.id)
        obj.put("gate", card.gate)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        viewModel.getCardServices(obj).observe(viewLifecycleOwner) { it ->
            cardModelPayload = it.payload as ArrayList<CardServicesPayload>

            if (it.code == 200) {
                // The inner it is the tapped service item passed by the adapter, not the response.
                binding.recyclerView.adapter = CardServicesAdapter(cardModelPayload) {
                    unBind(it)
                }

            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }

        }
    }

    fun unBind(name: CardServicesPayload) {
        val obj = JSONObject()
        obj.put("cardTokenId", card.id)
        obj.put("serviceName", name.Name)


        viewModel.unBindService(obj).observe(viewLifecycleOwner) {
            if (it.code == 200) {
                // Removes by equality from the adapter's own list, then redraws the whole list;
                // the adapter exists because unBind is triggered only from its callback.
                cardModelPayload.remove(name)
                binding.recyclerView.adapter!!.notifyDataSetChanged()
                AlifAlert.toast(requireView(), getString(R.string.fav_deleted_successfully))

            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }

}
