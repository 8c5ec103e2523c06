/*
 * Reacts to an action picked from the home screen's pop-up: it hides the pop-up through the shared
 * flag, then dispatches a delete-confirmation intent to the view model or opens the rename bottom
 * sheet. Being a (PopUpAction) -> Unit, an instance passes straight in as the pop-up's callback.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.myhome.presentation.destinations.RenameHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.intent.MyHomeIntent
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState
import tj.alif.mobi.myhome.presentation.viewmodel.MyHomeViewModel

internal class MyHomeScreenPopUpHandler(
    private val myHomePopUp: MutableState<Boolean>,
    private val viewModel: MyHomeViewModel,
    private val navigator: DestinationsNavigator,
    private val uiState: State<MyHomeUiState>
) : (PopUpAction) -> Unit {

    override fun invoke(action: PopUpAction) {
        // Cleared before the when, for every action including ignored ones, so the pop-up always
        // closes.
        myHomePopUp.value = false
        when (action) {
            PopUpAction.Delete -> viewModel.eventDispatcher(MyHomeIntent.ShowDeletePopUp)
            // When no data is loaded yet, the sheet gets an empty title.
            PopUpAction.Rename -> navigator.navigate(
                RenameHomeBottomSheetDestination(uiState.value.data?.title ?: "")
            )
            else -> Unit
        }
    }
}
