/*
 * Fills the Scaffold's content area with a top-aligned Column that applies the given inner padding
 * and the theme background. Inside it shows the change-number content with two helpers: one wraps
 * the view model for events, and one wraps the sheet opener.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel

internal class ChangeMobiNumberScaffoldBody(
    private val viewModel: ChangeMobiNumberViewModel,
    private val openBottomSheet: () -> Job,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Padding comes before the background, so the colour fills only the area inside the Scaffold's
     * bars.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues): Unit = Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues)
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the sheet action is remembered, keyed on openBottomSheet; ViewModelEventReference is
        // rebuilt on every recomposition.
        ChangeMobiNumberContent(
            eventDispatcher = ViewModelEventReference(
                viewModel = viewModel,
            ),
            openBottomSheet = remember(openBottomSheet) {
                // A new sheet lambda yields a new action, while the same lambda reuses the
                // remembered one across recompositions.
                OpenBottomSheetAction(
                    openBottomSheet = openBottomSheet,
                )
            },
        )
    }
}
