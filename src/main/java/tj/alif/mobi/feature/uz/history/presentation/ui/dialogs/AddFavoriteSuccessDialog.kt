/*
 * Shows a short confirmation that a favourite was added, then closes itself after one second by
 * navigating up.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.components.dialogs.AddFavoriteSuccessDialogContent
import tj.alif.mobi.feature.uz.history.R

@Destination
@Composable
fun AddFavoriteSuccessDialog(
    navigator: DestinationsNavigator,
) {
    AddFavoriteSuccessDialogContent(
        title = R.string.fav_success_response
    )
    // Keyed on Unit, the effect starts once when the dialog enters composition and is cancelled if
    // the dialog leaves first.
    LaunchedEffect(Unit) {
        delay(1_000)
        navigator.navigateUp()
    }
}
