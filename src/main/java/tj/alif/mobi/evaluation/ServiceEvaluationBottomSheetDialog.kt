/*
 * Shows a bottom sheet that reads a rating prompt from shared preferences and presents a
 * two-choice, five-star or ten-point scale, picked by the stored "ratingTo" value. It sends the
 * chosen score, with an optional reason, through the view model. Every scale's listener ends in
 * setRate, which works on a 10–100 display score, while rateForSend holds the score on the scale's
 * own range that is actually sent. Scores of 60 or less reveal a reason list built from the
 * newline-separated "answer" preference and keep the send button disabled until a reason is given.
 * On success the sheet switches to a confirmation view, and on a final destroy the stored prompt
 * keys are blanked.
 */
package tj.alif.mobi.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.put
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.databinding.FragmentServiceEvaluationBinding
import tj.alif.mobi.payment.runAutoTransition
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ServiceEvaluationBottomSheetDialog : Hilt_ServiceEvaluationBottomSheetDialog() {
    @Inject
    lateinit var defaultPrefs: SharedPreferences
    internal val binding: FragmentServiceEvaluationBinding by lazy {
        FragmentServiceEvaluationBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel: ServiceEvaluationViewModel by viewModels()
    /**
     * A null, blank or unrecognised "ratingTo" value falls back to the five-star scale.
     */
    private val evaluationType by lazy {
        when (defaultPrefs.getString("ratingTo", "5")) {
            "2" -> EvaluationType.TWO
            "5" -> EvaluationType.FIVE
            "10" -> EvaluationType.TEN
            else -> EvaluationType.FIVE
        }
    }
    /**
     * Score in the scale's own range (1–2, 1–5 or 1–10), set by getRate or the rating bar
     * listener. It stays 0 until a choice is made.
     */
    private var rateForSend = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        // Skipped during a configuration change so the recreated sheet still finds its prompt.
        // Otherwise the keys are blanked so the same prompt is not read again.
        if (activity?.isChangingConfigurations != true) {
            val editor = defaultPrefs.edit()
            editor.put("ratingTo" to "")
            editor.put("requestId" to "")
            editor.put("message" to "")
            editor.put("subMessage" to "")
            editor.put("title" to "")
            editor.put("answer" to "")
            editor.apply()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // The container is only reachable once the dialog is shown, so the background is
            // cleared in the show listener.
            setOnShowListener {
                findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        }

        binding.tvTitle.text = defaultPrefs.getString("title", "")
        binding.tvSubtitle.text = defaultPrefs.getString("message", "")
        binding.tvReasonsTitle.text = defaultPrefs.getString("subMessage", "")

        when (evaluationType) {
            EvaluationType.TWO -> initTwo()
            EvaluationType.FIVE -> initFive()
            EvaluationType.TEN -> initTen()
            else -> {}
        }

        binding.btnRate.setOnClickListener {
            sendRate()
        }
    }

    /**
     * Maps a checked button id to a display score and, as a side effect, stores the sent score.
     * For example, rb7 gives 70 and 7, rbBad gives 20 and 1 so a bad answer falls under the reason
     * threshold, and rbGood gives 100 and 2. An unmatched id, including -1, returns 0 and leaves
     * rateForSend unchanged.
     */
    private fun getRate(radioButton: Int): Int {
        var rate = 0
        when (radioButton) {
            binding.rb1.id -> {
                rate = 10
                rateForSend = 1
            }

            binding.rb2.id -> {
                rate = 20
                rateForSend = 2
            }

            binding.rb3.id -> {
                rate = 30
                rateForSend = 3
            }

            binding.rb4.id -> {
                rate = 40
                rateForSend = 4
            }

            binding.rb5.id -> {
                rate = 50
                rateForSend = 5
            }

            binding.rb6.id -> {
                rate = 60
                rateForSend = 6
            }

            binding.rb7.id -> {
                rate = 70
                rateForSend = 7
            }

            binding.rb8.id -> {
                rate = 80
                rateForSend = 8
            }

            binding.rb9.id -> {
                rate = 90
                rateForSend = 9
            }

            binding.rb10.id -> {
                rate = 100
                rateForSend = 10
            }

            binding.rbBad.id -> {
                rate = 20
                rateForSend = 1
            }

            binding.rbGood.id -> {
                rate = 100
                rateForSend = 2
            }
        }
        return rate
    }

    private fun initTwo() {
        binding.rg2.viewVisible()
        binding.rg2.setOnCheckedChangeListener { _, _ ->
            setRate(getRate(binding.rg2.checkedRadioButtonId))
        }
    }

    private fun initFive() {
        binding.ratingBar.viewVisible()
        // Each star is worth 20, so 3 stars give setRate(60) and show reasons, while 4 stars give
        // 80 and hide them. A fractional rating is truncated by toInt.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            setRate(rating.toInt() * 20)
            rateForSend = rating.toInt()
        }
        binding.tvRateText.viewVisible()
    }

    /**
     * The ten buttons are spread over two radio groups. Their listeners clear the other group so
     * only one button is checked across both.
     */
    private fun initTen() {
        binding.rg5.viewVisible()
        binding.rg10.viewVisible()

        binding.rg5.setOnCheckedChangeListener(rg5Listener())
        binding.rg10.setOnCheckedChangeListener(rg10Listener())

        binding.tvRateText.viewVisible()
    }

    /**
     * A score of 60 or less disables sending until a reason is picked. A higher score enables it
     * at once. Both branches clear any earlier reason choice.
     */
    private fun setRate(rate: Int) {
        if (rate <= 60) {
            binding.btnRate.isEnabled = false
            binding.rgReasons.clearCheck()
            if (binding.rgReasons.isVisible.not()) {
                (view?.parent as ViewGroup).runAutoTransition(200)
                showReasons()
            }
        } else {
            binding.rgReasons.clearCheck()
            binding.btnRate.isEnabled = true
            if (binding.rgReasons.isVisible) {
                hideReasons()
            }
        }
        if (binding.tvRateText.isVisible) {
            // Scores of 60 or less share one label, 70–80 and 90–100 have their own, and 0 or any
            // other value leaves the text empty.
            binding.tvRateText.text = when (rate) {
                10, 20 -> getString(R.string.rating2)
                30, 40 -> getString(R.string.rating2)
                50, 60 -> getString(R.string.rating2)
                70, 80 -> getString(R.string.rating4)
                90, 100 -> getString(R.string.rating5)
                else -> ""
            }
        }
    }

    /**
     * Reason buttons are built only on the first show and are kept while hidden, so later shows
     * reuse them.
     */
    private fun showReasons() {
        binding.rgReasons.apply {
            if (children.count() == 0) addRadioButton()
            clearCheck()
        }
        binding.rgReasons.viewVisible()
        binding.tvReasonsTitle.viewVisible()
        binding.rgReasons.setOnCheckedChangeListener { _, checkedId ->
            binding.btnRate.isEnabled = checkedId != -1
            (view?.parent as ViewGroup).runAutoTransition(200)
            // The free-text field shows only when the last reason button is checked.
            val isLast = checkedId != -1 && binding.rgReasons.children.lastOrNull()?.id == checkedId
            binding.etReason.isVisible = isLast
            binding.line.isVisible = isLast
            if (isLast) {
                // Choosing the last reason requires typed text, so sending stays disabled until
                // the field is non-empty.
                binding.btnRate.isEnabled = false
                binding.etReason.doAfterTextChanged {
                    binding.btnRate.isEnabled = !it.isNullOrEmpty()
                }
            }
        }
    }

    private fun hideReasons() {
        (view?.parent as ViewGroup).runAutoTransition(200)
        binding.rgReasons.viewGone()
        binding.tvReasonsTitle.viewGone()
        binding.etReason.viewGone()
        binding.line.viewGone()
    }

    private fun addRadioButton() {
        // Creates one radio button per line of the "answer" preference. A null preference adds no
        // buttons.
        defaultPrefs.getString("answer", "")?.split("\n")
            ?.forEach { itemText ->
                binding.rgReasons.addView(
                    RadioButton(context).apply {
                        // Generated ids let the reasons listener and sendRate match the checked id
                        // back to a child view.
                        id = View.generateViewId()
                        text = itemText
                        layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = Utils.dpToPx(10)
                            bottomMargin = Utils.dpToPx(10)
                        }
                        buttonDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.reason_radio_background
                        )
                        setPadding(Utils.dpToPx(10), 0, 0, 0)
                        typeface = ResourcesCompat.getFont(context, R.font.als_hauss_regular)
                        setTextColor(ContextCompat.getColor(context, R.color.Basic500))
                        textSize = 15f
                    }
                )
            }
    }

    private fun rg10Listener(): RadioGroup.OnCheckedChangeListener {
        return RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) {
                // The listener is detached before clearing. Otherwise rg5 would fire with -1,
                // getRate(-1) would return 0 and setRate(0) would briefly show the reasons before
                // this group's own score is applied.
                binding.rg5.setOnCheckedChangeListener(null)
                binding.rg5.clearCheck()
                binding.rg5.setOnCheckedChangeListener(rg5Listener())
            }
            // A checkedId of -1 (this group being cleared) is not reached here, because the other
            // group detaches this listener first.
            setRate(getRate(binding.rg10.checkedRadioButtonId))
        }
    }

    private fun rg5Listener(): RadioGroup.OnCheckedChangeListener {
        return RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) {
                // Mirrors rg10Listener: detach, clear the other group, then reattach, so clearing
                // it does not trigger a setRate(0).
                binding.rg10.setOnCheckedChangeListener(null)
                binding.rg10.clearCheck()
                binding.rg10.setOnCheckedChangeListener(rg10Listener())
            }
            setRate(getRate(binding.rg5.checkedRadioButtonId))
        }
    }

    /**
     * The progress dialog is shown before the request and hidden on each result the observer
     * receives.
     */
    private fun sendRate() {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        val requestId = defaultPrefs.getString("requestId", "") ?: ""
        val etText = binding.etReason.text
        // Typed text wins when the field is visible and non-empty. Otherwise the checked reason's
        // label is sent, and with no reason checked the value is null.
        val reason: String? = if (binding.etReason.isVisible && etText.isNotEmpty()) {
            etText.toString()
        } else if (binding.rgReasons.checkedRadioButtonId != -1) {
            binding.rgReasons.children.find { it.id == binding.rgReasons.checkedRadioButtonId }
                ?.let { it as RadioButton? }?.text?.toString()
        } else null
        viewModel.sendRating(requestId, rateForSend, reason).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            when (it) {
                is Resource.Success -> {
                    (view?.parent as ViewGroup).runAutoTransition(200)
                    // On success the rating form is swapped for the confirmation view, and the
                    // same button is repurposed to dismiss the sheet.
                    binding.clRate.viewGone()
                    binding.clSuccess.viewVisible()
                    binding.btnRate.text = getString(R.string.online_chat_close_img)
                    binding.btnRate.setOnClickListener {
                        dismiss()
                    }
                }

                is Resource.Error -> {
                    // On error only an alert is shown, and the form stays as it was so the user
                    // can send again.
                    AlifAlert.showAlert(
                        requireContext(),
                        message = it.message.orEmpty()
                    )
                }

                else -> {}
            }
        }
    }
}
