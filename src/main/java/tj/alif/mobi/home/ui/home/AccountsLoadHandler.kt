/*
 * Handles the result of loading the user's accounts on the home screen. On success it stores the
 * accounts in the view model, fills the accounts adapter, asks the fragment for balances and
 * statuses, recomputes the total balance and sets up the balance tooltip; on error it shows an
 * alert. It shares viewModel.accounts and viewModel.balance with UpdateBalanceAction, which
 * recomputes the same total as each fetched balance arrives. firstTime is only forwarded to
 * showAddCardFeature.
 */
package tj.alif.mobi.home.ui.home

import android.view.View
import java.math.BigDecimal
import tj.alif.mobi.R
import tj.alif.mobi.adapters.BalanceAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.ToolTipTag
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

internal class AccountsLoadHandler(
    private val fragment: HomeFragment,
    private val firstTime: Boolean,
) : (Resource<List<CardPayload>>) -> Unit {

    override fun invoke(res: Resource<List<CardPayload>>) {
        val binding = fragment.binding
        // The shimmer is swapped for the real list and top data only while it is still showing, so
        // later results do not toggle these views again.
        if (binding.accountsShimmer.root.visibility == View.VISIBLE) {
            viewVisible(binding.rvTopItems)
            viewVisible(binding.clTopData)
            viewGone(binding.accountsShimmer.root)
        }
        // The balance loader is hidden for both success and error.
        viewGone(binding.balanceLoader)

        when (res) {
            is Resource.Success -> {
                // The view model keeps the unsorted list, and UpdateBalanceAction later finds
                // entries here by id.
                fragment.viewModel.accounts = res.model
                val accounts = res.model!!
                //whether every account is a mobi or nasia one
                val mobiCard = accounts.all { it.gate == "mobi" || it.gate == "nasia" }
                fragment.showAddCard = mobiCard

                // The single all-cards entry is appended after the sorted accounts, so it always
                // sits last in the adapter.
                val allItem = listOf(
                    BalanceAdapter.AccountOptions(
                        R.drawable.ic_all_card, R.string.home_all_card,
                        R.id.action_homeFragment_to_cardContentFragment
                    )
                )

                val sortedListByPosition =
                    accounts.sortedBy {
                        it.positionOrder
                    }
                // Only the first installments card gets its verified flag set: true when
                // limitsProfileId exceeds 5, so 6 gives true while 5 or a missing profile gives
                // false. sortedBy copies the list but not its elements, so the change is also
                // visible through viewModel.accounts.
                val isInstallmentNotVerified = sortedListByPosition.firstOrNull {
                    it.cardType == "installments"
                }

                isInstallmentNotVerified?.let {
                    it.verified =
                        fragment.viewModel.profile?.payload?.limitsProfileId?.let { limitsProfileId ->
                            limitsProfileId > 5
                        } ?: false
                }


                fragment.accountsAdapter.updateContent(sortedListByPosition + allItem)

                // Bonus and wallet accounts are left out of the balance and status requests.
                val newData = accounts.filter {
                    it.cardType != "bonus" && it.cardType != "wallet"
                }
                val accountIds = newData.map { it.id }
                fragment.getAndUpdateBalance(accountIds)
                fragment.getStatus(accountIds)

                //At this moment we get the summary of the cards included in the total balance
                val summaryAmount =
                    accounts.filter {
                        it.includeToTotalBalance == true
                    }
                        .map {
                            Utils.clearCurrencyToNumber(it.balance)
                        }
                        .fold(BigDecimal.valueOf(0), { sum: BigDecimal, balance ->
                            sum.add(
                                balance.replaceCommaAndSpace().toBigDecimalOrNull()
                                    ?: BigDecimal.valueOf(
                                        0
                                    )
                            )

                        }).toString()

                val cleanBalance =
                    Utils.removeDiram(summaryAmount, fragment.getString(R.string.currency_uzs))
                fragment.viewModel.balance = cleanBalance

                //*** set up onboarding tool tip for main balance ***///
                val userConfig = fragment.defaultPrefs.getOnboarding()!!
                // The tooltip tag is attached only while the balance tooltip's name is absent from
                // the seen-onboarding set.
                if (!userConfig.contains(OnboardingType.toolTipHomeBalance.name)) {
                    binding.tvBalance.contentDescription = "toolTipContentDescription"
                    binding.tvBalance.tag = ToolTipTag(
                        OnboardingType.toolTipHomeBalance.name,
                        fragment.getString(R.string.tooltip_main_balance),
                    )
                }

                // This runs after viewModel.balance has been set.
                fragment.showOrHideBalance()


                //Add accounts increase bubble - just show on first time open app
                fragment.showAddCardFeature(firstTime)
            }
            is Resource.Error -> {
                // On error only the shimmer is hidden; the list and top data keep their previous
                // visibility.
                viewGone(binding.accountsShimmer.root)
                AlifAlert.showAlert(
                    fragment.requireContext(),
                    message = res.message.toString()
                )
            }
        }
    }
}
