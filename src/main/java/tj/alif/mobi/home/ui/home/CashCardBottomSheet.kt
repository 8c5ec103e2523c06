/*
 * Shows a bottom sheet with payment and transfer rows and passes taps on them to callbacks the
 * host supplies. The fragment is the click listener for both rows, and onClick compares the tapped
 * view with each binding row to pick the callback to run.
 */
package tj.alif.mobi.home.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import tj.alif.mobi.databinding.CashCardBottomSheetBinding

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CashCardBottomSheet : Hilt_CashCardBottomSheet(), View.OnClickListener {

    /**
     * Both stay null until the setters run, and the safe call makes a tap before then do nothing.
     */
    private var onPaymentClickListener: ((() -> Unit)?) = null
    private var onTransferClickListener: ((() -> Unit)?) = null

    /**
     * Inflated on first access, so onCreateView and onClick work with the same views.
     */
    private val binding by lazy { CashCardBottomSheetBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.llPayment.setOnClickListener(this)
        binding.llTransferMoney.setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        binding.apply {
            if (v == llTransferMoney) onTransferClickListener?.invoke()
            if (v == llPayment) onPaymentClickListener?.invoke()
        }

    }

    fun setOnTransferClickListener(block: () -> Unit) {
        onTransferClickListener = block
    }

    fun setOnPaymentClickListener(block: () -> Unit) {
        onPaymentClickListener = block
    }

}
