/*
 * Lets the user rename a card. onViewCreated reads the CardPayload passed under "card", then
 * initDataBinding prefills the name field, keeps a length counter and wires the save button.
 * Saving sends the name and card id through the view model and observes the reply. On code 200 it
 * hands the new name back under "new_name" and navigates up, and on any other code it shows a
 * failure toast. The card must be set before initDataBinding runs.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.common.extensions.setNavigationResult
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.databinding.CardRenameBinding
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CardRenameFragment : Hilt_CardRenameFragment() {

    lateinit var binding: CardRenameBinding
    /**
     * Set in onViewCreated from the fragment arguments, before initDataBinding reads it.
     */
    lateinit var card: CardPayload
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    val viewModel: CardViewModel by lazy { ViewModelProvider(this).get(CardViewModel::class.java) }


    fun initDataBinding() {
        binding.toolbar.setNavigationOnClickListener { Navigation.findNavController(it).navigateUp() }
        // With an existing name, the field is prefilled and fully selected so typing replaces it
        // at once, and the keyboard is opened.
        if (card.cardName.toString().isNotEmpty()) {
            binding.editText.setText(card.cardName)
            binding.editText.requestFocus()
            binding.editText.selectAll()
            // Also selects all whenever the field regains focus, so a later tap again replaces the
            // whole name.
            binding.editText.setSelectAllOnFocus(true)
            Utils.showKeyboard(requireContext())
        }

        // Set once for the prefilled text, because the watcher below only fires on later changes;
        // a 12-character name shows "12/30".
        binding.counter.text = binding.editText.text?.length.toString() + "/30"
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.counter.text = s?.length.toString() + "/30"
            }
        })
        binding.saveBtn.setOnClickListener {
            // The progress dialog stays up until the reply arrives and is hidden first thing in
            // the observer.
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            // An empty name falls back to the tail of the masked card number
            val name = if (binding.editText.text?.isNotEmpty() == true) binding.editText.text.toString().trim() else if (card.gate == "procard")
                card.maskedNumber?.substring(6)
            else
                card.maskedNumber?.substring(7)
            // Observing with viewLifecycleOwner stops the callback once this fragment's view is
            // destroyed.
            viewModel.cardChangeName(name.toString(), card.id).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                if (it.code == 200) {
                    AlifAlert.showProgressDialog(
                        true, parentFragmentManager,
                        ProcessDialogType.SUCCESS, "Имя успешно заменено"
                    )
                    // Posts the name under "new_name" for the previous destination to read before
                    // this screen is popped.
                    setNavigationResult(name, "new_name")
                    navigateUp()


                } else
                    Toast.makeText(requireContext(), "Не удалось изменить имя", Toast.LENGTH_SHORT).show()

            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.card_rename, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a CardPayload in the arguments under "card"; if it is absent, the !! on the
        // next line throws NullPointerException.
        val args = arguments?.getParcelable<CardPayload>("card")
        card = args!!
        initDataBinding()
    }

    companion object

}
