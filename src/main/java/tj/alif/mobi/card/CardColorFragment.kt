/*
 * Lets the user pick a card colour from radio buttons spread over three RadioGroups that act as
 * one group, and previews the choice on the cardColor view. Each button gets a state-list
 * background: solid colour when checked, white outer layer when not. selectedRadioGroup remembers
 * which group last held the check, so a check in another group can clear the old one.
 */
package tj.alif.mobi.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.databinding.FragmentCardColorBinding

@AndroidEntryPoint(Fragment::class)
class CardColorFragment : Hilt_CardColorFragment() {


    lateinit var binding: FragmentCardColorBinding

    /**
     * Null until the initial red check is located; after that it names the group that last
     * received a check.
     */
    private var selectedRadioGroup: RadioGroup? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_card_color, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {
        binding.colorToolbar.apply {
            title.text = getString(R.string.uzcard_card_color)
            rightTxt.text = getString(R.string.save)
            rightTxt.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding.apply {
            // Set before any listener exists, so setCardColor is not called and the preview keeps
            // its layout colour; the chain below only finds which group holds red.
            red.isChecked = true
            val id = red.id
            if (id == radioGroup1.checkedRadioButtonId) selectedRadioGroup = radioGroup1
            else if (id == radioGroup2.checkedRadioButtonId) selectedRadioGroup = radioGroup2
            else if (id == radioGroup3.checkedRadioButtonId) selectedRadioGroup = radioGroup3
        }

        // Trace, if red sits in group2 and the user taps blue: this listener clears group2, whose
        // own listener then runs with checkedId -1, matches no colour and stores group2. Control
        // returns here, applies blue and stores group1. Because this assignment comes last, the
        // outer group is the final value.
        binding.radioGroup1.setOnCheckedChangeListener { _, checkedId: Int ->

            if (null != selectedRadioGroup) {
                if (selectedRadioGroup == binding.radioGroup2)
                    binding.radioGroup2.clearCheck()
                else if (selectedRadioGroup == binding.radioGroup3)
                    binding.radioGroup3.clearCheck()
            }

            // checkedId values not listed, such as -1 after clearCheck, leave the preview
            // unchanged.
            when (checkedId) {
                R.id.Basic500 -> setCardColor(R.color.Basic500)
                R.id.blue -> setCardColor(R.color.blue)
                R.id.grey -> setCardColor(R.color.Basic200)
                R.id.orange -> setCardColor(R.color.orange)
            }

            selectedRadioGroup = binding.radioGroup1
        }

        binding.radioGroup2.setOnCheckedChangeListener { _, checkedId: Int ->

            if (null != selectedRadioGroup) {
                if (selectedRadioGroup == binding.radioGroup1)
                    binding.radioGroup1.clearCheck()
                else if (selectedRadioGroup == binding.radioGroup3)
                    binding.radioGroup3.clearCheck()
            }

            when (checkedId) {
                R.id.green -> setCardColor(R.color.Primary500)
                R.id.orange1 -> setCardColor(R.color.orange1)
                R.id.purple -> setCardColor(R.color.purple)
                R.id.red -> setCardColor(R.color.Error)
            }

            selectedRadioGroup = binding.radioGroup2
        }

        binding.radioGroup3.setOnCheckedChangeListener { _, checkedId: Int ->

            if (null != selectedRadioGroup) {
                if (selectedRadioGroup == binding.radioGroup1)
                    binding.radioGroup1.clearCheck()
                else if (selectedRadioGroup == binding.radioGroup2)
                    binding.radioGroup2.clearCheck()
            }

            when (checkedId) {
                R.id.Basic500 -> setCardColor(R.color.Basic500)
                R.id.blue1 -> setCardColor(R.color.blue)
            }

            selectedRadioGroup = binding.radioGroup3
        }

        setColor()

    }

    /**
     * Each button receives its own newly built drawables, so colour changes on one background do
     * not leak into another.
     */
    private fun setColor() {

        binding.Basic500.background = setColors(R.color.Basic500)
        binding.blue.background = setColors(R.color.blue)
        binding.orange.background = setColors(R.color.orange)
        binding.grey.background = setColors(R.color.Basic200)

        binding.orange1.background = setColors(R.color.orange1)
        binding.red.background = setColors(R.color.Error)
        binding.green.background = setColors(R.color.Primary500)
        binding.purple.background = setColors(R.color.purple)

        binding.blue1.background = setColors(R.color.blue)

        binding.Basic500.background = setColors(R.color.Basic500)

    }


    /**
     * The checked entry must be added before the empty state set, because StateListDrawable uses
     * the first matching entry and an empty set matches every state.
     */
    private fun setColors(colorId: Int): Drawable {
        return StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                checked(ContextCompat.getColor(requireContext(), colorId))
            )
            addState(intArrayOf(), notChecked(ContextCompat.getColor(requireContext(), colorId)))
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against the current context;
     * requireContext throws if the fragment is detached.
     */
    private fun setCardColor(color: Int) {
        binding.cardColor.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * mutate() gives this copy its own state, so setting layer colours does not change other
     * drawables loaded from background_card_color. The cornerColor and centerColor layers must be
     * GradientDrawables, or the casts throw.
     */
    private fun checked(color: Int): Drawable {
        return (ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_card_color
        )?.mutate() as LayerDrawable)
            .apply {
                (findDrawableByLayerId(R.id.cornerColor) as GradientDrawable).setColor(color)
            }
            .apply {
                (findDrawableByLayerId(R.id.centerColor) as GradientDrawable).setColor(color)
            }

    }

    /**
     * Uses the same layers as checked, but the corner layer is white, leaving only the centre
     * coloured to mark an unselected swatch.
     */
    private fun notChecked(color: Int): Drawable {
        return (ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_card_color
        )?.mutate() as LayerDrawable)
            .apply {
                (findDrawableByLayerId(R.id.cornerColor) as GradientDrawable).setColor(Color.WHITE)
            }
            .apply {
                (findDrawableByLayerId(R.id.centerColor) as GradientDrawable).setColor(color)
            }

    }
}
