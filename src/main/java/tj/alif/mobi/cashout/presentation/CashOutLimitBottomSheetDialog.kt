/*
 * Shows a bottom sheet about a cash-out limit whose single button behaves in one of two ways,
 * chosen by the constructor flag. In the contact-error mode, the title, description and button
 * text are replaced, and the button only closes the sheet. Otherwise the button runs the callback
 * given through setListener and then closes the sheet. A missing callback just closes it.
 */
package tj.alif.mobi.cashout.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.CashOutLimitBottomsheetBinding

class CashOutLimitBottomSheetDialog(private val isContactError: Boolean = false) : BottomSheetDialogFragment() {

    val binding: CashOutLimitBottomsheetBinding by lazy { CashOutLimitBottomsheetBinding.inflate(layoutInflater) }
    /**
     * Kept as null until setListener is called, and it must be set before the button is tapped for
     * the action to run.
     */
    private var listener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isContactError) {
            binding.tvLimitsTitle.text =
                getString(R.string.number_does_not_have_linked_card)
            binding.tvLimitsDesk.text =
                getString(R.string.try_to_transfer_to_another_phone_or_card)
            binding.btnShowMap.text = getString(R.string.rating4)
            binding.btnShowMap.setOnClickListener {
                dismiss()
            }
        } else {
            binding.btnShowMap.setOnClickListener {
                // The callback runs before dismiss, so it executes while the sheet is still
                // attached.
                listener?.invoke()
                dismiss()
            }
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

}
