/*
 * Shows a bottom sheet for editing a favorite's title and amount, with its fields read from the
 * view model's UI state. Field edits go to the view model as intents. Confirming navigates back
 * and carries both values as a ResultEditFavoriteArg.
 */
package tj.alif.mobi.favorites.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.favorites.RenameFavoriteSheet
import tj.alif.mobi.favorites.presentation.arguments.ResultEditFavoriteArg
import tj.alif.mobi.favorites.presentation.viewmodels.EditFavoriteVIewModel
import tj.alif.mobi.favorites.presentation.viewmodels.intents.EditFavoriteIntent

/**
 * Styled as a bottom sheet, so it opens over the current screen.
 */
@Destination(
    style = DestinationStyleBottomSheet::class
)
@Composable
fun EditFavoriteBottomSheet(
    model: EditFavoriteVIewModel = hiltViewModel(),
    resultBackNavigator: ResultBackNavigator<ResultEditFavoriteArg>
) {
    val state = model.uiState.collectAsStateWithLifecycle()
    val loadingState = remember { mutableStateOf(false) }
    // Reassigned from uiState on every recomposition, so the progress dialog follows the view
    // model's loading flag.
    loadingState.value = state.value.loading
    ProgressDialog(loadingState)
    // The arguments are positional: the title, the amount, whether the button is enabled, the two
    // change handlers, and then the confirm handler.
    RenameFavoriteSheet(
        state.value.titleEditBottomSheet,
        state.value.amountEditBottomSheet,
        state.value.enableEditBottomSheetButton,
        { model.onEventDispatcher(EditFavoriteIntent.ChangeTitleEditBottomSheet(it)) },
        { model.onEventDispatcher(EditFavoriteIntent.ChangeAmountEditBottomSheet(it)) },
        { title, amount -> resultBackNavigator.navigateBack(ResultEditFavoriteArg(title, amount)) }
    )
}
