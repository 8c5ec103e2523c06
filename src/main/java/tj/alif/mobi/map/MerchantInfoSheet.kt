/*
 * A bottom sheet that shows the name, address, phone and schedule of a merchant location, an
 * office or a terminal. A factory in the companion builds each instance, storing the data, a type
 * string and callbacks in fields. After the view is created, the type picks which fill routine
 * runs. Merchant sheets wire the pay button to the caller's callback, and terminal sheets report
 * their closing through the dismiss listener.
 */
package tj.alif.mobi.map

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.inString
import tj.alif.mobi.core.model.config.MerchantLocationPayload
import tj.alif.mobi.core.model.config.Terminal
import tj.alif.mobi.databinding.MerchantInfoDialogBinding
import tj.alif.mobi.utils.viewGone

class MerchantInfoSheet : BottomSheetDialogFragment() {

    private lateinit var terminal: Terminal
    private lateinit var merchantLocations: MerchantLocationPayload
    private var onDismissListener: (() -> Unit)? = null
    /**
     * An empty type means no factory configured this instance, and onCreate relies on that to
     * close the sheet.
     */
    private var type = ""

    /**
     * Inflated on first access, normally from onCreateView, and then reused for every later view
     * lookup.
     */
    private val binding by lazy {
        MerchantInfoDialogBinding.inflate(layoutInflater)
    }

    /**
     * Missing hours leave the schedule blank. Any exception here, including an absent
     * design_bottom_sheet container hitting the null assertion, is only printed, so the sheet
     * stays open with whatever was already set.
     */
    private fun showMerchantInfo() {
        try {
            binding.merchantName.text = merchantLocations.name
            binding.merchantAddress.text = merchantLocations.address
            binding.merchantSchedule.text =
                merchantLocations.hours?.inString(requireContext()) ?: ""
            binding.merchantPhones.text = merchantLocations.phone

            // The sheet is dismissed before the callback runs, so the callback receives the
            // payload after the sheet has started closing.
            binding.payBtn.setOnClickListener {
                dismiss()
                payBtnClicked(merchantLocations)
            }
            val bottomSheet =
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // Clearing the container's background lets the themed layout's own background show.
            bottomSheet!!.background = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This fills the same fields as the merchant view but hides merchantInfo and wires no pay
     * button. Unlike the other routines, it is not wrapped in a try block.
     */
    private fun showOfficeInfo() {
        binding.merchantName.text = merchantLocations.name
        binding.merchantAddress.text = merchantLocations.address
        binding.merchantPhones.text = merchantLocations.phone
        binding.merchantSchedule.text = merchantLocations.hours?.inString(requireContext())
        binding.merchantInfo.viewGone()
    }

    /**
     * Fields come from the terminal model, and the merchant-only section is hidden first.
     */
    private fun showTerminalInfo() {
        try {
            binding.merchantInfo.viewGone()

            binding.merchantName.text = terminal.name
            binding.merchantAddress.text = terminal.address
            binding.merchantPhones.text = terminal.phone
            binding.merchantSchedule.text = terminal.schedule
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither its
        // type nor its data and listeners, so it closes.
        if (type == "") dismiss()
    }

    override fun getTheme(): Int {
        return tj.alif.mobi.R.style.BottomSheetDialogTheme
    }

    /**
     * The dialog is built with the style returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * Only the terminal factory sets this listener, so only terminal sheets notify the caller
     * here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type other than these three leaves the inflated layout unfilled.
        when (type) {
            "merchant" -> showMerchantInfo()
            "terminal" -> showTerminalInfo()
            "offices" -> showOfficeInfo()
        }
    }

    /**
     * Only the merchant path reads this callback, from the pay button.
     */
    lateinit var payBtnClicked: (MerchantLocationPayload) -> Unit

    companion object {
        /**
         * An empty type becomes "merchant", and any other string is kept as given. For example,
         * "offices" selects the office view.
         */
        fun newInstance(
            merchantInfo: MerchantLocationPayload,
            type: String = "",
            payBtnClicked: (MerchantLocationPayload) -> Unit,
        ): MerchantInfoSheet {
            val dialog = MerchantInfoSheet()
            dialog.merchantLocations = merchantInfo
            if (type == "") {
                dialog.type = "merchant"
            } else {
                dialog.type = type
            }
            dialog.payBtnClicked = payBtnClicked
            return dialog
        }

        /**
         * This factory marks the sheet as a terminal sheet and leaves payBtnClicked unset.
         */
        fun newInstance(
            terminal: Terminal,
            onDismissListener: (() -> Unit)?,
        ): MerchantInfoSheet {
            val dialog = MerchantInfoSheet()
            dialog.terminal = terminal
            dialog.onDismissListener = onDismissListener
            dialog.type = "terminal"
            return dialog
        }
    }
}
