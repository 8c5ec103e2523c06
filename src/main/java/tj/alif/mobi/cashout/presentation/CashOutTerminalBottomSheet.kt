/*
 * Shows one terminal's details in a bottom sheet that is built through newInstance, which puts the
 * Terminal and a from-map flag into the fragment arguments. Once the view exists, initDataBinding
 * fills in the name, schedule, address, banknotes and daily limit, then calls initAmount to set up
 * the cash block. That block is hidden when amount is null, replaced by a warning when the amount
 * is zero or the status is inactive, and otherwise shown with a cap. The show-map button passes
 * the terminal's coordinates to moveToLocationListener and then closes the sheet.
 */
package tj.alif.mobi.cashout.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.osmdroid.util.GeoPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.config.Terminal
import tj.alif.mobi.databinding.CashOutTerminalBottomsheetBinding

class CashOutTerminalBottomSheet : BottomSheetDialogFragment() {

    /**
     * Inflated once on first access, so onCreateView returns the same root view every time it is
     * called on this instance.
     */
    private val binding: CashOutTerminalBottomsheetBinding by lazy {
        CashOutTerminalBottomsheetBinding.inflate(layoutInflater)
    }

    private val terminal: Terminal by lazy {
        // Needs the arguments set by newInstance; if no terminal is stored there, this throws on
        // first access.
        requireArguments().getParcelable<Terminal>(TERMINAL_ARG)!!
    }

    /**
     * Set by the caller after creation; if it is still null, tapping the map button only dismisses
     * the sheet.
     */
    var moveToLocationListener: ((GeoPoint) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() = binding.run {
        // The map button is hidden when fromMap was true; a missing flag counts as false, so the
        // button shows.
        btnShowMap.isGone = requireArguments().getBoolean(FROM_MAP_ARG, false)

        btnShowMap.setOnClickListener {
            moveToLocationListener?.invoke(GeoPoint(terminal.latitude, terminal.longitude))
            dismiss()
        }

        tvTerminalName.text = terminal.name
        tvWorkTime.text = terminal.schedule
        tvAddress.text = terminal.address

        val faceValues = terminal.faceValues
        // isInvisible, not isGone, keeps the banknote rows' space in the layout. For example, face
        // values [1, 5, 10] are joined as "1   5   10", with three spaces between values.
        if (faceValues.isNullOrEmpty()) {
            tvAvailableBanknotes.isInvisible = true
            tvAvailableBanknotesTitle.isInvisible = true
        } else {
            tvAvailableBanknotes.text = faceValues.joinToString(separator = "   ")
        }

        // The day-limit rows are only switched on here; when possibleCashout is empty or null they
        // keep their layout default.
        if (terminal.possibleCashout.isNotNullOrEmpty()) {
            tvDayLimitTitle.isVisible = true
            tvDayLimit.apply {
                isVisible = true
                text = terminal.possibleCashout + " " + getString(R.string.currency_tjs)
            }
        }
        // Must run last, so that the warning case can hide the day-limit rows made visible just
        // above.
        initAmount()
    }

    private fun initAmount() {
        if (terminal.amount == null) {
            binding.tvTerminalLimit.isVisible = false
            binding.tvTerminalLimitTitle.isVisible = false
        } else {
            val isInactive = terminal.cashoutStatus == CASHOUT_TERMINAL_STATUS_INACTIVE
            // A zero amount and an "inactive" status both replace the limits with one warning;
            // when both are true, the inactive text is shown.
            if ((terminal.amount != null && terminal.amount == 0) || isInactive) {
                binding.tvTerminalLimit.isVisible = false
                binding.tvTerminalLimitTitle.isVisible = false
                binding.tvDayLimitTitle.isVisible = false
                binding.tvDayLimit.isVisible = false
                binding.tvTerminalWarnings.apply {
                    isVisible = true
                    text = if (isInactive) {
                        getString(R.string.cash_out_terminal_not_work)
                    } else {
                        getString(R.string.cash_out_terminal_have_not_money)
                    }
                }
                return
            }

            val amount = with(terminal.amount!!) {
                if (this > TERMINAL_AMOUNT_MAX_VALUE) {
                    getString(R.string.map_terminal_amount_value_more, "$TERMINAL_AMOUNT_MAX_VALUE")
                } else "${terminal.amount}"
            }

            binding.tvTerminalLimit.text = amount + " " + getString(R.string.currency_tjs)
        }
    }

    companion object {
        private const val TERMINAL_ARG = "terminal"
        private const val FROM_MAP_ARG = "from_map"
        private const val CASHOUT_TERMINAL_STATUS_INACTIVE = "inactive"
        private const val TERMINAL_AMOUNT_MAX_VALUE = 3000

        fun newInstance(
            terminal: Terminal,
            fromMap: Boolean = false
        ): CashOutTerminalBottomSheet =
            CashOutTerminalBottomSheet().apply {
                arguments = bundleOf(FROM_MAP_ARG to fromMap, TERMINAL_ARG to terminal)
            }
    }
}
