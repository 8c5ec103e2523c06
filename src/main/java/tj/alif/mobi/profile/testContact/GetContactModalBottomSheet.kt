/*
 * Wraps the given screen content in a Material modal bottom sheet whose body is ContactsContent,
 * which receives the current UI state, search text and intent dispatcher. The sheet has a
 * transparent background and zero elevation, so what ContactsContent draws forms its visible
 * surface.
 */
package tj.alif.mobi.profile.testContact

import android.annotation.SuppressLint
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun TestAddContactBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: TestUiStateContacts,
    searchText: String,
    content: @Composable () -> Unit,
    eventDispatcher: (TestIntentContacts) -> Unit,
) {
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            ContactsContent(uiState, searchText, eventDispatcher) {
                // hide() is a suspend function, so the close callback given to ContactsContent
                // launches it in the remembered scope instead of calling it directly.
                scope.launch {
                    modalBottomSheetState.hide()
                }
            }
        },
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = content,
    )
}
