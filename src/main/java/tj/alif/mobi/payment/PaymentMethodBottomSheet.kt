package tj.alif.mobi.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R

class PaymentMethodBottomSheet : BottomSheetDialogFragment() {
    /**
     * Must be set before any button is clicked. newInstance sets it, but an instance the system
     * recreates through the no-arg constructor starts without it, so it closes in onCreate.
     */
    lateinit var paymentMethodClicked: (String, PaymentMethodBottomSheet) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has no callback.
        if (!::paymentMethodClicked.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.payment_method_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button passes a fixed method code. The sheet never dismisses itself, so the caller
        // gets the dialog to close.
        requireView().findViewById<LinearLayout>(R.id.orderCardBtn)!!.setOnClickListener {
            paymentMethodClicked("ORDERCARD", this)
        }

        requireView().findViewById<LinearLayout>(R.id.kortiMilliBtn)!!.setOnClickListener {
            paymentMethodClicked("KORTIMILLI", this)
        }

        requireView().findViewById<LinearLayout>(R.id.visaMasterCardBtn)!!.setOnClickListener {
            paymentMethodClicked("MASTER_VS_VISA", this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            callback: (paymentMethod: String, dialog: PaymentMethodBottomSheet) -> Unit
        ): PaymentMethodBottomSheet {
            return PaymentMethodBottomSheet().apply {
                this.paymentMethodClicked = callback
            }
        }
    }
}
