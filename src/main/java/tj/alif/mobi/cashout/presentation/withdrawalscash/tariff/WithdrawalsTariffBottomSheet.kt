/*
 * Shows a tariff bottom sheet whose title and description come from fragment arguments, with
 * string-resource fallbacks. The view binding is inflated lazily, and onCreateView returns that
 * same root. onViewCreated fills in the text and then reads the boolean flags "fromQr" and
 * "fromWithdrawals". Those flags decide whether the sheet can be cancelled and what its two
 * buttons do.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.databinding.WithdrawalsBottomDialogTarrifBinding

class WithdrawalsTariffBottomSheet : BottomSheetDialogFragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater, so every use shares one
     * view tree.
     */
    private val binding by lazy { WithdrawalsBottomDialogTarrifBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the bottom sheet theme is in place when
        // the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no "tariff_title" key, the commission string followed by
        // "0%" is used instead.
        binding.tvWithdrawalsTitle.text =
            arguments?.getString("tariff_title") ?: (getString(R.string.commission) + "0%")
        binding.tvWithdrawalsDesc.text =
            arguments?.getString("tariff_desc") ?: getString(
                R.string.withdrawals_cash_tjs_commission_info
            )

        // The ?: false covers null arguments, and getBoolean also gives false for a missing key.
        // When both flags are true, fromQr is checked first and wins.
        val fromQr = arguments?.getBoolean("fromQr") ?: false
        val fromWithdrawals =
            arguments?.getBoolean("fromWithdrawals") ?: false

        if (fromQr) {
            // The sheet cannot be cancelled here, so the user must press a button. In this branch
            // "got it" also navigates to the root action before dismissing.
            dialog?.setCancelable(false)

            binding.btnToIdentScreen.setOnClickListener {
                goToScreenById(R.id.action_global_to_officeIdentificationFragment)
                dialog?.dismiss()
            }
            binding.btnGotIt.setOnClickListener {
                goToScreenById(R.id.action_rootFragment)
                dialog?.dismiss()
            }
        } else if (fromWithdrawals) {
            dialog?.setCancelable(false)

            binding.btnToIdentScreen.setOnClickListener {
                goToScreenById(R.id.action_global_to_officeIdentificationFragment)
                dialog?.dismiss()
            }
            binding.btnGotIt.setOnClickListener {
                dialog?.dismiss()
            }
        } else {
            // With neither flag set, the identification button is hidden and only the plain
            // dismiss button remains.
            binding.btnToIdentScreen.visibility = View.GONE
            binding.btnGotIt.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }
}
