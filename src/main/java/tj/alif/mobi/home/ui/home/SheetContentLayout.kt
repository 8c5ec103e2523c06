/*
 * Renders the fragment's sheet content for the given UI state, wiring its Bank action to close the
 * sheet and then navigate to the Bank tab.
 */
package tj.alif.mobi.home.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import kotlinx.coroutines.Job

import tj.alif.mobi.home.tjbottombar.RootUiState

/**
 * Content of the root screen's modal bottom sheet.
 */
internal class SheetContentLayout(
    private val fragment: RootFragment,
    private val uiState: RootUiState,
    private val closeBottomSheet: () -> Job,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // A new action object is built on each composition of this call.
        fragment.SheetContent(
            uiState,
            CloseSheetAndNavigateBank(closeBottomSheet, navController),
        )
    }
}
