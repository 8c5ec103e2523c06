/*
 * Shows one order pickup point's name, working hours and address in a bottom sheet dialog.
 * newInstance stores the point in the arguments under "pickupPoint", and the lazy property reads
 * it back, so the sheet must be created through newInstance. The binding is inflated lazily from
 * the fragment's layoutInflater, returned as the view, and filled in onViewCreated.
 */
package tj.alif.mobi.card.orderStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.card.getWorkTime
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.databinding.OrderOfficeBottomsheetBinding
import tj.alif.mobi.utils.viewGone

class OrderMapBottomSheet : BottomSheetDialogFragment() {

    private val binding by lazy { OrderOfficeBottomsheetBinding.inflate(layoutInflater) }
    private val pickupPoint: OrderStatusPayload.PickupPoint by lazy {
        // Throws when the arguments or the key are missing, since both requireArguments and !!
        // fail on absence.
        requireArguments().getParcelable("pickupPoint")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun initDataBinding() {
        binding.tvTerminalName.text = pickupPoint.name
        // With no working hours, the text is set to null and the field shows empty.
        binding.tvWorkTime.text = pickupPoint.workingHours?.getWorkTime(requireContext())
        binding.tvAddress.text = pickupPoint.address
        // Both landmark rows are always hidden; nothing from the pickup point is shown in them.
        binding.tvLandMark.viewGone()
        binding.tvLandMarkTitle.viewGone()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }


    companion object {
        fun newInstance(pickupPoint: OrderStatusPayload.PickupPoint): OrderMapBottomSheet {
            return OrderMapBottomSheet().apply {
                arguments = bundleOf("pickupPoint" to pickupPoint)
            }
        }
    }
}
