/*
 * Renders HasAlifCardsBottomSheet with two callback objects built from the constructor's
 * dependencies: the close callback gets the navigate-back lambda and the navigate callback gets
 * the navigation dispatcher. Both get the same coroutine scope and sheet state.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.screens.mainscreen.HasAlifCardsBottomSheet

internal class HasAlifCardsSheetContent(
    private val coroutineScope: CoroutineScope,
    private val navigateBack: () -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Both callback objects are built inside invoke with no remember, so every recomposition
        // passes new instances to the sheet.
        HasAlifCardsBottomSheet(
            hideBottomSheet = HideSheetAndNavigateBack(
                coroutineScope = coroutineScope,
                navigateBack = navigateBack,
                sheetState = sheetState,
            ),
            onNavigate = HideSheetAndNavigateToCards(
                coroutineScope = coroutineScope,
                navigationDispatcher = navigationDispatcher,
                sheetState = sheetState,
            ),
        )
    }
}
