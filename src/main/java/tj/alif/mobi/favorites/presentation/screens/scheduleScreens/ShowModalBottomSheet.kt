/*
 * Suspends until the given Material 3 sheet state finishes showing its sheet, so it must be called
 * from a coroutine.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** * Отобразить / раздвинуть ModalBottomSheet
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showModalBottomSheet(modalBottomSheetState: SheetState) {
    modalBottomSheetState.show()
}
