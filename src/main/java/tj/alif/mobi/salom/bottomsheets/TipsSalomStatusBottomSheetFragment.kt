/*
 * Shows a bottom sheet whose title and description depend on the reason returned by
 * getTipsPopUpReason(). onCreateView returns the root of a lazily inflated binding, and
 * onViewCreated then fills the texts and wires the close button.
 */
package tj.alif.mobi.salom.bottomsheets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.TipsSalomStatusBottomSheetFragmentBinding
import tj.alif.mobi.salom.data.enums.TipsPopUpReason
import tj.alif.mobi.salom.data.remote.getTipsPopUpReason

class TipsSalomStatusBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Inflated on first access and then kept for the fragment's lifetime.
     */
    val binding by lazy {
        TipsSalomStatusBottomSheetFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The sheet's parent container is made transparent before anything else.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        super.onViewCreated(view, savedInstanceState)

        // Any reason other than IN_ORDER or SALOM_NOT_ACTIVE falls to the no-Salom title and
        // description.
        val (title, desc) = when (getTipsPopUpReason()) {
            TipsPopUpReason.IN_ORDER ->
                getString(R.string.tips_salom_pending_popup_title) to
                        getString(R.string.tips_salom_pending_popup_desc)

            TipsPopUpReason.SALOM_NOT_ACTIVE ->
                getString(R.string.tips_activate_salom_popup_title) to
                        getString(R.string.tips_activate_salom_popup_desc)

            else -> getString(R.string.tips_no_salom_popup_title) to
                    getString(R.string.tips_no_salom_popup_desc)
        }

        binding.tvTitle.text = title
        binding.tvDesc.text = desc

        // Closing only dismisses the sheet and passes no result back.
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
