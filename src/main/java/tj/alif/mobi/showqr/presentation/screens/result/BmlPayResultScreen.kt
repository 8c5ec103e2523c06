/*
 * Shows a payment result by passing the view model's UI state to PaymentResultContent, which sends
 * events back to eventDispatcher. On first composition it gives the view model the current local
 * time and date and hides the keyboard. A second effect leaves the screen once navigateHomeState
 * turns true.
 */
package tj.alif.mobi.showqr.presentation.screens.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.ui.components.payment_result.PaymentResultContent
import tj.alif.mobi.showqr.presentation.viewmodel.BmlPayResultViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.impl.BmlPayResultViewModelImpl

@Composable
fun BmlPayResultScreen(
    navigator: DestinationsNavigator,
    model: BmlPayResultViewModel = hiltViewModel<BmlPayResultViewModelImpl>()
) {
    val state = model.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so it runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        val currentDateTime =
            SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(
                Date(),
            )
        // Splitting on "-" yields the day, the month and "yyyy HH:mm"; only the first two parts
        // are used.
        val getCurrentDay = currentDateTime.split("-")
        // Keeps the "HH:mm" after the space, for example "14:30"; a day of "07" is then trimmed to
        // "7".
        val getCurrentTime = currentDateTime
            .substringAfter(" ")
        // Result date shown as "HH:mm, <day> <month name>"
        val getCurrentDate =
            getCurrentTime + ", " + getCurrentDay[0].trimStart('0') + " " + context.getString(
                getCurrentDay[1].getMonthNameId()
                )
        model.setDate(getCurrentDate)
        softwareKeyboardController?.hide()
    }

    PaymentResultContent(
        uiState = state,
        navigator = navigator,
        eventDispatcher = model::eventDispatcher
    )

    val navigateHome = state.value.navigateHomeState
    // Reruns whenever the flag changes, and the check stops it from navigating while the flag is
    // false.
    LaunchedEffect(key1 = navigateHome) {
        if (state.value.navigateHomeState) {
            navigator.navigateUp()
        }
    }
}
