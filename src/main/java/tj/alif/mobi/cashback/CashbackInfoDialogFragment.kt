/*
 * Shows the cashback terms in a bottom sheet built from view binding. Both numbers are formatted
 * into string resources, and the close button only dismisses the sheet.
 */
package tj.alif.mobi.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.CashbackInfoBottomSheetDialogFragmentBinding

/**
 * The cashback terms of a QR payment: the merchant's cashback percent and the monthly limit.
 */
class CashbackInfoDialogFragment(private val cashback: Int, private val monthLimit: Int) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CashbackInfoBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
        // The title formats only the percent.
        binding.tvCashbackTitle.text = getString(R.string.cashback_info_title, cashback)
        // Arguments go in this order, percent then monthly limit, which must match the
        // placeholders of cashback_info_desc.
        binding.tvCashbackDesc.text = getString(R.string.cashback_info_desc, cashback, monthLimit)
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
