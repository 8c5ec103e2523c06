/*
 * Lists the wallet and cash withdrawal fees. The fragment shares CashOutViewModel with the
 * cashOutGraph, collects its tariff state while the view exists, and turns each non-empty tariff
 * into eight formatted lines for the adapter. The back icon navigates up.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash.tariff

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.cashout.presentation.CashOutViewModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsTariffState
import tj.alif.mobi.databinding.FragmentWithdrawalsTariffAndCommissionBinding

class WithdrawalsTariffAndCommissionFragment : Fragment() {

    private val binding by lazy {
        FragmentWithdrawalsTariffAndCommissionBinding.inflate(layoutInflater)
    }

    private val adapter by lazy { WithdrawalsTariffAndCommissionAdapter() }

    /**
     * Scoped to cashOutGraph, so every fragment in that graph sees the same instance and tariff
     * state. The graph must be on the back stack.
     */
    private val viewModel by navGraphViewModels<CashOutViewModel>(R.id.cashOutGraph) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icBack.setOnClickListener { findNavController().navigateUp() }
        binding.rcView.adapter = adapter
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. An
        // empty tariff is skipped, which leaves the previously shown list in place.
        viewModel.withdrawalsTariffState
            .onEach { state ->
                if (state.tariff.isNotEmpty()) {
                    adapter.submitList(renderTariff(requireContext(), state))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderTariff(context: Context, state: WithdrawalsTariffState): List<String> {
        // The limit and the TJS fee both come from the first entry that has a limit. With no such
        // entry the fee falls back to 0.0.
        val limit = state.tariff.firstOrNull { it.limit != null }?.limit
        val tjsFeeRate = state.tariff.firstOrNull { it.limit != null }?.commission ?: 0.0
        // Currency matching ignores case. For example, a "RUB" entry with commission 1.5 yields
        // "1.5%", and a missing currency yields "0.0%".
        val rubles = state.tariff.firstOrNull { it.currency?.lowercase() == "rub" }?.commission ?: 0.0
        val dollars = state.tariff.firstOrNull { it.currency?.lowercase() == "usd" }?.commission ?: 0.0
        val euro = state.tariff.firstOrNull { it.currency?.lowercase() == "eur" }?.commission ?: 0.0

        // The output order is the TJS wallet line, the TJS cash line, then a without-commission
        // and with-commission pair for USD, RUB and EUR. The percent sign is added here rather
        // than in the string resources.
        return listOf(
            context.getString(R.string.withdrawals_wallet_commission_full_info, limit, "$tjsFeeRate%"),
            context.getString(R.string.withdrawals_cash_tjs_commission_info),

            context.getString(R.string.withdrawals_cash_limit_usd_without_commission_info),
            context.getString(R.string.withdrawals_cash_limit_usd_with_commission_info, "$dollars%"),
            context.getString(R.string.withdrawals_cash_limit_rub_without_commission_info),
            context.getString(R.string.withdrawals_cash_limit_rub_with_commission_info, "$rubles%"),
            context.getString(R.string.withdrawals_cash_limit_eur_without_commission_info),
            context.getString(R.string.withdrawals_cash_limit_eur_with_commission_info, "$euro%")
        )
    }
}
