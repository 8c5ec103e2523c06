/*
 * Runs a two-pass entry of a new four-digit card PIN on an on-screen keypad, then submits it for
 * the card token taken from the fragment arguments. Each key tap goes through setPins, which fills
 * or clears a slot in pins and redraws the slots with showPins. Once all four slots are full, a
 * delayed secondStep either stores the entry in secondPins and asks for a repeat, or calls
 * finalStep to compare the two entries. A match reveals the next button, which sends the PIN; a
 * mismatch clears both entries and starts over.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.databinding.DialogChangePinBinding

@AndroidEntryPoint(Fragment::class)
class ChangePinFragment : Hilt_ChangePinFragment() {
    val viewModel: CardViewModel by viewModels()
    val token: String? by lazy { arguments?.getString("cardTokenId") }
    /**
     * Each slot holds one digit as a string, and an empty string marks an unfilled slot; showPins
     * reads indexes 0 to 3, so the list must keep four entries.
     */
    private var pins: MutableList<String> = mutableListOf("", "", "", "")
    private var secondPins: MutableList<String> = mutableListOf("", "", "", "")
    private val binding by lazy { DialogChangePinBinding.inflate(layoutInflater) }

    private fun finalStep() {
        // List equality compares contents, so a first entry of 1,2,3,4 matches a repeat of
        // 1,2,3,4.
        if (pins == secondPins) {
            binding.nextButton.visibility = View.VISIBLE
            binding.nextButton.setOnClickListener { setCardPin() }
        } else {
            Toast.makeText(
                context,
                getString(R.string.pin_mismatch),
                Toast.LENGTH_LONG
            ).show()
            binding.messageView.text = getString(R.string.cards_new_pin)
            pins = mutableListOf("", "", "", "")
            secondPins = mutableListOf("", "", "", "")
        }
        showPins()
    }

    private fun secondStep() {
        // A filled first slot in secondPins means the first entry is already stored, so this pass
        // is the repeat.
        if (secondPins[0] != "") {
            finalStep()
        } else {
            // The filled list moves into secondPins and pins gets a fresh list, so typing the
            // repeat cannot overwrite the stored entry.
            secondPins = pins
            pins = mutableListOf("", "", "", "")
            binding.messageView.text = getString(R.string.pin_repeat)
            showPins()
        }
    }

    private fun setCardPin() {
        return if (pins == secondPins && pins.size == 4) {
            // Digits are joined in slot order, so 1,2,3,4 becomes "1234".
            var newPin: String = pins[0]
            newPin += pins[1]
            newPin += pins[2]
            newPin += pins[3]
            AlifAlert.showProgressDialog(true, childFragmentManager)
            // The progress dialog stays up until the observed result arrives; its message is then
            // shown and the screen closes.
            viewModel.setPin(token.toString(), newPin).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false, childFragmentManager)
                AlifAlert.showAlert(requireContext(), message = it.message)
                navigateUp()
            }
        } else Unit
    }

    private fun setPins(number: String) {
        // An empty number (backspace) clears the last filled digit; otherwise the first empty slot is filled
        val index = when (number) {
            "" -> pins.indexOfLast { it != "" }
            else -> pins.indexOf("")
        }
        if (index != -1) pins[index] = number
        if (pins.indexOf("") == -1) {
            showPins()
            // The delay lets the fourth digit render before the prompt changes, and isAdded skips
            // the step if the fragment is gone by then.
            Handler().postDelayed({ if (isAdded) secondStep() }, 500)
        } else {
            // An incomplete entry hides the next button, so a backspace after a match forces the
            // PIN to be refilled and checked again.
            binding.nextButton.visibility = View.GONE
            showPins()
        }
    }

    private fun showPins() {
        binding.imagePin1.visibility = if (pins[0] == "") View.VISIBLE else View.GONE
        binding.imagePin2.visibility = if (pins[1] == "") View.VISIBLE else View.GONE
        binding.imagePin3.visibility = if (pins[2] == "") View.VISIBLE else View.GONE
        binding.imagePin4.visibility = if (pins[3] == "") View.VISIBLE else View.GONE

        binding.text1.text = pins[0]
        binding.text2.text = pins[1]
        binding.text3.text = pins[2]
        binding.text4.text = pins[3]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView1.setOnClickListener { setPins("1") }
        binding.textView2.setOnClickListener { setPins("2") }
        binding.textView3.setOnClickListener { setPins("3") }
        binding.textView4.setOnClickListener { setPins("4") }
        binding.textView5.setOnClickListener { setPins("5") }
        binding.textView6.setOnClickListener { setPins("6") }
        binding.textView7.setOnClickListener { setPins("7") }
        binding.textView8.setOnClickListener { setPins("8") }
        binding.textView9.setOnClickListener { setPins("9") }
        binding.textView0.setOnClickListener { setPins("0") }
        binding.backspace.setOnClickListener { setPins("") }
        binding.back.setOnClickListener { navigateUp() }
    }
}
