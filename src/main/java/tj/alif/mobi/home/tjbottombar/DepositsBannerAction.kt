/*
 * Suspending action run for the deposits banner; it holds a BankViewModel and a Fragment, and
 * invoke returns Unit at once.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.fragment.app.Fragment
import tj.alif.mobi.feature.tj.bank.presentation.viewmodel.BankViewModel

internal class DepositsBannerAction(
    private val model: BankViewModel,
    private val fragment: Fragment,
) {
    suspend operator fun invoke() = Unit
}
