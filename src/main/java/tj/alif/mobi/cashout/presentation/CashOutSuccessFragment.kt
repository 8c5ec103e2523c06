/*
 * Shows the result of a cash-out: confirmation rows, the amount with currency, a repeat link to
 * the receipt and a way back to the root screen. onViewCreated runs initDataBinding, which first
 * wires the exit paths and then reads the arguments "confirmations", "history" and "amount". Both
 * the main button and system back pop to rootFragment, so back leads to the root instead of the
 * earlier cash-out screens.
 */
package tj.alif.mobi.cashout.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ConfirmationRecyclerAdapter
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.databinding.FragmentCashOutSuccessBinding

@AndroidEntryPoint(Fragment::class)
class CashOutSuccessFragment : Hilt_CashOutSuccessFragment() {



    private val binding: FragmentCashOutSuccessBinding by lazy {
        FragmentCashOutSuccessBinding.inflate(layoutInflater)
    }

    private fun initDataBinding() {
        setUpCallBack()
        // With no "confirmations" argument neither the list nor the repeat link is set up.
        val data = requireArguments().getParcelableArrayList<PaymentConfirmationData>("confirmations")
        data?.let { map ->
            binding.rvConfirms.apply {
                setHasFixedSize(true)
                adapter = ConfirmationRecyclerAdapter(requireContext(), map)
            }
            binding.tvRepeat.setOnClickListener {
                // The history is read on each tap; when it is missing the tap does nothing.
                val payload = requireArguments().getParcelable<HistoryPayload>("history")

                payload?.let { history ->
                    goToScreenById(
                        R.id.action_cashOutSuccess_to_receiptFragment,
                        bundleOf("historyDetails" to history,
                            "method" to history.sourceAccountName)
                    )
                }
            }
        }

        // getInt gives 0 when "amount" is absent; an amount of 150 shows as "150" plus a space and
        // the currency string.
        val amount = requireArguments().getInt("amount")
        binding.payAmount.text =
            "${amount} ${getString(R.string.currency_tjs)}"

    }

    private fun setUpCallBack() {
        binding.goToMain.setOnClickListener {
            // false keeps rootFragment on the stack and removes only what lies above it.
            findNavController().popBackStack(R.id.rootFragment, false)
        }
        // Bound to viewLifecycleOwner, the callback is removed when this view is destroyed and
        // does not linger into other screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.rootFragment, false)
            }
        })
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
        initDataBinding()
    }

    companion object
}
