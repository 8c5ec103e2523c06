/*
 * Suspends for 400 milliseconds, then reapplies balance visibility through showOrHideBalance.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.delay

internal suspend fun HomeFragment.showBalanceAfterDelay() {
    delay(400)
    showOrHideBalance()
}
