/*
 * Entry screen for courier identification: its single button logs an analytics event and navigates
 * to the courier order form. It holds no state beyond its binding.
 */
package tj.alif.mobi.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.databinding.FragmentOrderCourierIdentificationBinding
import tj.alif.mobi.utils.FirebaseEventsUtils

@AndroidEntryPoint(Fragment::class)
class OrderCourierIdentificationFragment : Hilt_OrderCourierIdentificationFragment() {

    private lateinit var binding: FragmentOrderCourierIdentificationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_courier_identification,container,false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.orderCourierBtn.setOnClickListener{
            FirebaseEventsUtils.registerEntryEvents(requireActivity().applicationContext,
                "IDENTIFICATION_GOTO_ORDERCOURIER")
            // Finds the controller from the clicked view, so it works while this fragment's view
            // is attached to a navigation host.
            val navController = Navigation.findNavController(it)
            navController.navigate(R.id.action_orderCourierIdentificationFragment_to_orderCourierFragment, null)
        }
    }
}
