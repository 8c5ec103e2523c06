/*
 * Shows one page of the five-step cash withdrawal instructions. A page index is turned into a
 * title, a background and which picture is visible, a phone screenshot or a check mark. The
 * secondary constructor stores the index in the arguments and the position getter reads it back.
 * onCreateView hands out the lazily inflated binding, and onViewCreated then styles that binding
 * according to the index.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash.instructions

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.FragmentWithdrawalsInstructionPageBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Pages are chosen by position. Only 0..4 have a branch, so any other value leaves the layout's
 * defaults untouched. The position is kept in the arguments, so a page the system re-creates keeps
 * it; the graph's withdrawalsInstructionFragment opens with none, as page 0.
 */
class WithdrawalsInstructionPageFragment() : Fragment() {

    /**
     * The bundle key must match the one the position getter reads, or every page falls back to 0.
     */
    constructor(position: Int) : this() {
        arguments = bundleOf("position" to position)
    }

    /**
     * Both a missing arguments bundle and a missing key give 0, because getInt returns 0 for an
     * absent key.
     */
    private val position: Int get() = arguments?.getInt("position") ?: 0

    /**
     * Inflated with the fragment's own layoutInflater on first access, which happens in
     * onCreateView. onViewCreated then works on the same object.
     */
    private val binding: FragmentWithdrawalsInstructionPageBinding by lazy {
        FragmentWithdrawalsInstructionPageBinding.inflate(layoutInflater)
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
        with(binding) {
            // Each branch sets only what differs from the layout. Pages 1 to 3 never touch
            // ivCheck, so its XML visibility holds there. Page 0 keeps the layout background.
            when (position) {
                0 -> {
                    tvPageTitle.text = getString(R.string.withdrawals_instruction_title_first)
                    // Only page 0 sets an explicit title colour. The other pages keep the layout's
                    // text colour.
                    tvPageTitle.setTextColor(Color.parseColor("#222222"))
                    ivCheck.viewGone()
                    ivPhone.viewGone()
                }
                1 -> {
                    tvPageTitle.text = getString(R.string.withdrawals_instruction_title_second)
                    // A colour resource passed to getDrawable comes back as a ColorDrawable, so
                    // the whole page gets a flat fill.
                    clParent.background = ContextCompat.getDrawable(requireContext(), R.color.BackgroundPale)
                    ivPhone.viewVisible()
                    // The screenshot is applied as the view background, not as its image source,
                    // so it stretches to the view bounds.
                    ivPhone.background = ContextCompat.getDrawable(requireContext(), R.drawable.withdrawals_instruction_second)
                }
                2 -> {
                    tvPageTitle.text = getString(R.string.withdrawals_instruction_title_third)
                    clParent.background = ContextCompat.getDrawable(requireContext(), R.color.BackgroundPale)
                    ivPhone.viewVisible()
                    ivPhone.background = ContextCompat.getDrawable(requireContext(), R.drawable.withdrawals_instruction_third)
                }
                3 -> {
                    tvPageTitle.text = getString(R.string.withdrawals_instruction_title_four)
                    clParent.background = ContextCompat.getDrawable(requireContext(), R.color.BackgroundPale)
                    ivPhone.viewVisible()
                    ivPhone.background = ContextCompat.getDrawable(requireContext(), R.drawable.withdrawals_instruction_four)

                }
                4 -> {
                    tvPageTitle.text = getString(R.string.withdrawals_instruction_title_five)
                    clParent.background = ContextCompat.getDrawable(requireContext(), R.color.BackgroundPale)
                    ivPhone.viewGone()
                    // The last page swaps the phone screenshot for the check mark.
                    ivCheck.viewVisible()
                }
            }
        }
    }
}
