package tj.alif.mobi.home.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

import kotlinx.coroutines.Job

import tj.alif.mobi.home.tjbottombar.RootUiState

internal class SheetContentLayout(
    private val fragment: RootFragment,
    private val uiState: RootUiState,
    private val closeBottomSheet: () -> Job,
    private val navController: NavHostController,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the composer allows skipping and the change flags say the inputs
        // are unchanged.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -562260792,
                changed,
                -1,
                "tj.alif.mobi.home.ui.home.RootFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RootFragment.kt:205)",
            )
            // A new bank navigation callback is built each time this body runs.
            fragment.SheetContent(
                uiState,
                CloseSheetAndNavigateBank(closeBottomSheet, navController),
                composer,
                512,
            )
            // This closes the trace section opened above, only when tracing is active.
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
