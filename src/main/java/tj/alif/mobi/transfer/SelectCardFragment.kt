/*
 * Bottom-sheet dialog that lists cards and wallets in two RecyclerViews. It passes the tapped item
 * to a caller-supplied callback and then dismisses itself. The lists and callbacks are assigned to
 * fields by newInstance, and onViewCreated fills the holder name and wires both adapters.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.adapters.SelectCardAdapter
import tj.alif.mobi.core.model.contact.CheckWalletPayload
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload
import tj.alif.mobi.databinding.SelectCardDialogBinding

class SelectCardFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * This is the intended way to build the fragment: the lateinit listeners are set only
         * here, and reading them before they are assigned throws.
         */
        fun newInstance(
            list: List<CardsByPhonePayload>,
            walletList: List<CheckWalletPayload>,
            cardSelectedListener: (CardsByPhonePayload) -> Unit,
            walletSelectedListener: (CheckWalletPayload) -> Unit
        ): SelectCardFragment {
            val fragment = SelectCardFragment()
            fragment.cardListener = cardSelectedListener
            fragment.list = list
            fragment.listWallet = walletList
            fragment.walletListener = walletSelectedListener
            return fragment
        }
    }

    /**
     * Inflated on first access in onCreateView, and every later access returns that same binding.
     */
    private val binding: SelectCardDialogBinding by lazy {
        SelectCardDialogBinding.inflate(layoutInflater)
    }
    private var list: List<CardsByPhonePayload> = arrayListOf()
    private var listWallet: List<CheckWalletPayload> = arrayListOf()
    private lateinit var cardListener: (CardsByPhonePayload) -> Unit
    private lateinit var walletListener: (CheckWalletPayload) -> Unit

    private fun initDataBinding() {
        // The holder name comes from the first card if there is one, otherwise from the first
        // wallet's owner. If both lists are empty the field is not touched.
        when {
            list.isNotEmpty() -> binding.cardHolderName.setText(list[0].cardHolderName)
            listWallet.isNotEmpty() -> binding.cardHolderName.setText(listWallet[0].ownerName)
        }
        binding.recyclerViewWallet.adapter = SelectCardAdapter(listWallet) {
            // Only wallet payloads reach the listener, and any other item leaves the sheet open.
            when (it) {
                is CheckWalletPayload -> {
                    walletListener.invoke(it)
                    dismiss()
                }
            }
        }
        binding.recyclerView.adapter = SelectCardAdapter(list) {
            when (it) {
                is CardsByPhonePayload -> {
                    cardListener.invoke(it)
                    dismiss()
                }
            }
        }
        binding.recyclerViewWallet.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the mode on the host activity's window, not on this dialog's window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initDataBinding()
    }
}
