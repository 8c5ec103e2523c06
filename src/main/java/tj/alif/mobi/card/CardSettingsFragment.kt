/*
 * Shows the settings screen for one card passed in the "card" argument: its name, its bank
 * requisites, and actions to block, delete or rename it. Once the view exists, initDataBinding
 * reads the card and picks which actions to show by gate. It then requests requisites and wires
 * the click handlers. Each action asks the view model for LiveData and branches on the result
 * code. All handlers share the card field, which is also updated when the rename screen returns a
 * "new_name" result.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getNavigationResult
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.databinding.CardSettingsFragmentBinding
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class CardSettingsFragment : Hilt_CardSettingsFragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance is reused while the fragment lives.
     */
    val viewModel: CardSettingsViewModel by lazy {
        ViewModelProvider(this)[CardSettingsViewModel::class.java]
    }
    lateinit var binding: CardSettingsFragmentBinding
    /**
     * Assigned in initDataBinding. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: CardPayload
    private fun blockCard() {
        AlifAlert.showConfirmAlert(
            requireContext(),
            "",
            getString(R.string.cards_block_desc),
            getString(R.string.yes),
            getString(R.string.no)
        ) {
            viewModel.blockCard(card.id).observe(viewLifecycleOwner) {
                // Codes 200 and 1521 both count as success and get a short toast. Any other code
                // opens an alert with the server message.
                if (it.code == 200 || it.code == 1521) {
                    AlifAlert.toast(requireView(), it.message)
                } else {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
        }
    }

    private fun initDataBinding() {
        // The !! turns a missing "card" argument into a NullPointerException, so every screen that
        // navigates here must pass it.
        card = arguments?.getParcelable<CardPayload>("card")!!
        binding.cardName.text = card.cardName
        // The block button is made visible only for the "uzcard" gate. For "procard", the delete
        // button and its divider line are hidden.
        if (card.gate == "uzcard")
            binding.block.visibility = View.VISIBLE
        if (card.gate == "procard") {
            binding.delete.viewGone()
            binding.line.viewGone()
        }
        // Runs after card is assigned, because it reads card.id and card.gate.
        setRequisites()
        setClickListeners()
        // Also updating card.cardName keeps the card that is passed to a later rename in step with
        // the shown label.
        getNavigationResult<String>("new_name")?.observe(viewLifecycleOwner) {
            binding.cardName.text = it
            card.cardName = it
        }
    }

    private fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.block.setOnClickListener { blockCard() }
        binding.delete.setOnClickListener { deleteCard() }
        binding.cardRename.setOnClickListener {
            goToScreenById(
                R.id.action_cardSettingsFragment_to_cardRenameFragment,
                bundleOf("card" to card)
            )
        }
    }

    private fun setRequisites() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // Gets one line per non-empty field. With both a bank name and an account number present,
        // the text is two lines, each ending in a newline. With neither, the requisites layout is
        // left as it was.
        val sb = StringBuilder()
        val jsonObject = JSONObject()
        jsonObject.apply {
            put("cardTokenId", card.id)
            put("field", "pan")
            put("gate", card.gate)
        }
        viewModel.getRequisites(jsonObject).observe(viewLifecycleOwner) {
            // The progress dialog is hidden for every response, before any branching.
            AlifAlert.showProgressDialog(false)
            if (it.code == 200 && it.payload != null) {
                viewModel.setRequisites(it.payload)
                it.payload?.let { payload ->
                    if (payload.bank_name?.isNotEmpty() == true) {
                        sb.append("${requireContext().getString(R.string.uzcard_bank_name)}: ${payload.bank_name}")
                        sb.append('\n')
                    }
                    if (!payload.account_number.isNullOrEmpty()) {
                        sb.append("${requireContext().getString(R.string.uzcard_account)} ${payload.account_number}")
                        sb.append('\n')
                    }
                }
                if (sb.isNotEmpty()) {
                    binding.requisiteLayout.viewVisible()
                    binding.cardRequisitesContent.text = sb.toString()
                }
            } else if (it.code != 400) {
                // Reached for every code except 400, which ends silently. A 200 with a null
                // payload also lands here and shows an alert.
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }

    fun deleteCard() {
        AlifAlert.showConfirmAlert(
            requireContext(),
            getString(R.string.cards_delete_request_title),
            getString(R.string.cards_delete_request),
            getString(R.string.yes),
            getString(R.string.no)
        ) {
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            viewModel.delete(card.id).observe(
                viewLifecycleOwner
            ) { t ->
                AlifAlert.showProgressDialog(false)
                if (t.code == 200) {
                    // Navigates home first, then shows the success dialog over the new screen.
                    view?.let { Navigation.findNavController(it).navigate(R.id.action_global_homeFragment) }
                    AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SUCCESS, getString(R.string.cards_deleted))
                } else {
                    AlifAlert.showAlert(requireContext(), message = t.message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.card_settings_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so that viewLifecycleOwner exists for the observe
        // calls.
        initDataBinding()
    }

}
