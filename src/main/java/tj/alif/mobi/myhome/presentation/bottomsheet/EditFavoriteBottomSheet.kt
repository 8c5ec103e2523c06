/*
 * A Compose destination that shows a sheet for editing a favorite's account and amount. It renders
 * state from EditFavoriteViewModel and passes enableSave through to the sheet. Each text change
 * goes back to the view model as an intent. On save, it hides the keyboard and returns the edited
 * values to the previous screen as a ResultEditFavoriteArg.
 */
package tj.alif.mobi.myhome.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.favorites.RenameFavoriteSheet
import tj.alif.mobi.myhome.presentation.intent.EditFavoriteIntent
import tj.alif.mobi.myhome.presentation.viewmodel.EditFavoriteViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.EditFavoriteViewModelImpl

@RootNavGraph(start = false)
@Destination
@Composable
fun EditFavoriteBottomSheet(
    model: EditFavoriteViewModel = hiltViewModel<EditFavoriteViewModelImpl>(),
    resultBackNavigator: ResultBackNavigator<ResultEditFavoriteArg>
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // sheet.
    val state by model.uiState.collectAsStateWithLifecycle()
    // This can be null when no keyboard controller is available, which is why hide() is called
    // with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    RenameFavoriteSheet(
        state.account,
        state.amount,
        state.enableSave,
        { model.eventDispatcher(EditFavoriteIntent.AccountChanged(it)) },
        { model.eventDispatcher(EditFavoriteIntent.AmountChanged(it)) }
    ) { account, amount ->
        keyboardController?.hide()
        // This pops the sheet and delivers the account and amount given by the sheet's save
        // callback, not the values read from state, to the caller's result recipient.
        resultBackNavigator.navigateBack(ResultEditFavoriteArg(account, amount))
    }
}
