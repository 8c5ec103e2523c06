/*
 * Shows the add-favorite form as a bottom-sheet destination; dismissing it navigates up, and a
 * submitted string is returned to the previous screen.
 */
package tj.alif.mobi.requisite.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.core.ui.components.favorites.AddFavoriteDialogContent

@Destination(style = DestinationStyleBottomSheet::class,)
@Composable
fun AddRequisiteDialog(
	title: String,
	navController: DestinationsNavigator,
	resultNavigator: ResultBackNavigator<String>
) {
	val route = ""
	// Keyed on navController, so recompositions reuse the same dismiss lambda until the navigator
	// changes.
	val onDismiss: () -> Unit = remember(navController) { { navController.navigateUp() } }
	AddFavoriteDialogContent(title = route, navigateBack = onDismiss) {
		// Sets the string as this destination's result and pops the sheet.
		resultNavigator.navigateBack(it)
	}
}
