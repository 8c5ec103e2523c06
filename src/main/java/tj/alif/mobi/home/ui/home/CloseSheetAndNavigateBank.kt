/*
 * Closes the bottom sheet, then navigates to the Bank tab, popping the stack to the start
 * destination with saved state.
 */
package tj.alif.mobi.home.ui.home

import androidx.navigation.NavHostController

import kotlinx.coroutines.Job

import tj.alif.mobi.home.tjbottombar.BottomBarItem

internal class CloseSheetAndNavigateBank(
    private val closeBottomSheet: () -> Job,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The returned Job is not awaited, so navigation begins while the sheet may still be
        // closing.
        closeBottomSheet()
        navController.navigate(BottomBarItem.Bank.direction, BankNavOptions(navController))
    }
}
