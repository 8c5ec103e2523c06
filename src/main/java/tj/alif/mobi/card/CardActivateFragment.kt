/*
 * Collects a card number from an on-screen digit keypad and shows it in a masked field. Each key
 * press goes to CardActivateViewModel, which owns the digit string. The fragment only observes
 * that string, copies it into the field and enables the activate button while it is non-empty. The
 * view model must be obtained before initDataBinding runs, because registering the observer reads
 * it straight away.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.MaskTextWatcher
import tj.alif.mobi.databinding.CardActivateBinding

@AndroidEntryPoint(Fragment::class)
class CardActivateFragment : Hilt_CardActivateFragment() {

    private lateinit var binding: CardActivateBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the entered digits survive
     * configuration changes.
     */
    private lateinit var viewModel: CardActivateViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.card_activate,
            container,
            false
        )
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared keypad layout also has fingerprint and forgot buttons; this screen uses only
        // the digits and backspace.
        binding.keyboard.fingerprint.visibility = View.GONE
        binding.keyboard.backspace.visibility = View.VISIBLE
        binding.keyboard.btnForgot.visibility = View.GONE
        viewModel = ViewModelProvider(this).get(CardActivateViewModel::class.java)
        initDataBinding()

    }

    fun initDataBinding() {
        typingKeyboard()
        // Each change rewrites the whole field from the view model's string; the initial empty
        // value leaves the activate button disabled.
        viewModel.number.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(text: String) {
                binding.activateText.setText(text)
                binding.activateBtn.isEnabled = text.isNotEmpty()
            }
        })
        // The mask has four groups of four placeholders, matching the 16-digit limit enforced in
        // CardActivateViewModel.keypadClickHandler.
        binding.activateText.addTextChangedListener(
            MaskTextWatcher(
                binding.activateText,
                "#### #### #### ####"
            )
        )
    }

    private fun typingKeyboard() {
        binding.keyboard.oneWrapper.setOnClickListener {
            viewModel.keypadClickHandler(1)
        }
        binding.keyboard.twoWrapper.setOnClickListener {
            viewModel.keypadClickHandler(2)
        }
        binding.keyboard.threeWrapper.setOnClickListener {
            viewModel.keypadClickHandler(3)
        }
        binding.keyboard.fourWrapper.setOnClickListener {
            viewModel.keypadClickHandler(4)
        }
        binding.keyboard.fiveWrapper.setOnClickListener {
            viewModel.keypadClickHandler(5)
        }
        binding.keyboard.sixWrapper.setOnClickListener {
            viewModel.keypadClickHandler(6)
        }
        binding.keyboard.sevenWrapper.setOnClickListener {
            viewModel.keypadClickHandler(7)
        }
        binding.keyboard.eightWrapper.setOnClickListener {
            viewModel.keypadClickHandler(8)
        }
        binding.keyboard.nineWrapper.setOnClickListener {
            viewModel.keypadClickHandler(9)
        }
        binding.keyboard.zeroWrapper.setOnClickListener {
            viewModel.keypadClickHandler(0)
        }
        // Backspace removes one trailing digit; the view model ignores it when nothing has been
        // entered.
        binding.keyboard.backspace.setOnClickListener {
            viewModel.clearButtonHandler()
        }
    }
}
