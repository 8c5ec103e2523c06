/*
 * Shows the add-favorite prompt as a dialog destination: the view model supplies the displayed
 * title, dismissing only navigates up, and confirming sends the string produced by the dialog
 * content back to the calling screen as a navigation result.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.favorites.AddFavoriteDialogContent
import tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer.AddFavoriteDialogViewModel

@Destination(style = DestinationStyle.Dialog::class)
@Composable
fun AddFavoriteDialog(
    title: String,
    model: AddFavoriteDialogViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<String>
) {
    // Collection follows the lifecycle, so state updates pause while the dialog is below the
    // started state.
    val state by model.uiState.collectAsStateWithLifecycle()

    AddFavoriteDialogContent(
        title = state.title,
        navigateBack = { navController.navigateUp() },
        addFavorite = { resultNavigator.navigateBack(it) }
    )
}
