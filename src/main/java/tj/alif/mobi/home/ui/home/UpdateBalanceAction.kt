/*
 * Writes one fetched balance into the matching cached account, then recomputes the total into
 * viewModel.balance with the same summing rule that AccountsLoadHandler uses. viewModel.accounts
 * and res.model must both be present, or the !! calls throw.
 */
package tj.alif.mobi.home.ui.home

import java.math.BigDecimal
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.Balance

internal class UpdateBalanceAction(
    private val fragment: HomeFragment,
    private val res: Resource<Balance>,
) : () -> Unit {

    override fun invoke() {
        // The balance is matched by card token against account id. If no account matches, the
        // balance is dropped but the total is still recomputed.
        fragment.viewModel.accounts
            ?.firstOrNull {
                it.id == res.model!!.cardToken
            }
            ?.balance = res.model!!.balance
        val summaryTest = fragment.viewModel.accounts!!
            .filter {
                it.includeToTotalBalance == true
            }
            .map {
                Utils.clearCurrencyToNumber(it.balance)
            }
            .fold(BigDecimal.valueOf(0), { sum: BigDecimal, balance ->
                sum.add(
                    balance.replaceCommaAndSpace()?.toBigDecimalOrNull()
                        ?: BigDecimal.valueOf(
                            0
                        )
                )

            }).toString()
        val cleanBalance =
            Utils.removeDiram(summaryTest, fragment.getString(R.string.currency_uzs))
        fragment.viewModel.balance = cleanBalance
    }
}
