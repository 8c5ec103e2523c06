/*
 * Shows a tips screen inside a modal bottom sheet layout, with a top bar, an apply section as the
 * bottom bar, and a body composable that receives the shared sheet, focus and coroutine state. The
 * sheet's content lives in a mutable slot that the body can replace. Back presses either clear
 * focus and hide the keyboard, or hide the sheet. When the sheet is hidden, the screen exits if
 * the user has no Alif cards. Extension helpers map a card's type to a drawable and a display name
 * and mask its number, and a helper rounds floats to tens.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel
import kotlin.math.roundToInt

@Composable
fun CashLoanMainScreenNew(
    navController: NavController,
    viewModel: TipsMainViewModel,
    navigateBack: () -> Unit,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
) {
    // With the half-expanded state skipped, the sheet moves only between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,

        )
    // Leave the screen once the sheet is hidden and the user has no Alif cards
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the sheet value actually changes, not on every
        // recomposition.
        snapshotFlow { sheetState.currentValue }
            .collect { value ->
                if (value == ModalBottomSheetValue.Hidden) {
                    // The UI state is read once per emission, so a later change to hasAlifCards
                    // alone never triggers navigation.
                    val model = viewModel.uiState.value
                    if (model.hasAlifCards.not()) {
                        navigateBack.invoke()
                    }
                }
            }
    }
    val coroutineScope = rememberCoroutineScope()
    // While the sheet is shown, back hides it instead of leaving. The hide then reaches the
    // collector above.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }
    // Starts as an empty lambda, so the sheet draws nothing until the body stores its own content
    // here.
    val customSheetContent = remember { mutableStateOf<@Composable () -> Unit>({}) }

    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Shared with the body so that it can report focus. It enables the back handler below.
    val isFocused = remember { mutableStateOf(false) }


    // This handler is registered after the sheet handler, so when both are enabled it gets the
    // back press first. Focus is then cleared before the sheet hides.
    BackHandler(enabled = isFocused.value) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
    val modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.background)

    // Zero elevation and a transparent background leave all sheet visuals to the supplied content.
    ModalBottomSheetLayout(sheetContent = {
        customSheetContent.value.invoke()
    }, modifier = modifier, sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = {
            Scaffold(modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopBarContent(navigateBack = navigateBack).Content()
                },
                bottomBar = {
                    ApplySectionContent(viewModel = viewModel, navController = navController).Content()
                },
                containerColor = AlifTheme.colors.background,
                contentColor = Color.Transparent,
                content = {
                    CashLoanMainScreenNewContent(
                        viewModel,
                        focusRequester,
                        keyboardController,
                        focusManager,
                        isFocused,
                        coroutineScope,
                        navigateBack,
                        sheetState,
                        navigationDispatcher,
                        customSheetContent,
                        context
                    )(it)
                })
        })
}

/**
 * Any other value, including null, falls back to the black background.
 */
fun TipsCard.getBackgroundNew(): Int {
    return when (cardType) {
        "visa_card" -> R.drawable.ic_unknown_visa
        "mastercard" -> R.drawable.master_card_small_platinium
        else -> R.drawable.small_card_background_black
    }
}

fun TipsCard.getMaskedNumberNew(): String {
    // For "4444123412345678" this gives "4444 ***** 5678". A number shorter than eight characters
    // repeats digits, because take and takeLast return the whole string.
    return "${this.panNumber?.take(4)} ***** ${this.panNumber?.takeLast(4)}"
}

/**
 * Any type other than the two literals, null included, uses the localized string resource.
 */
fun TipsCard.getNameNew(context: Context): String = when (this.cardType) {
    "visa_card" -> "Visa"

    "mastercard" -> "Mastercard"
    else -> {
        context.getString(R.string.cards_korti_milli)
    }
}

fun roundToNearestTenNew(value: Float): Float {
    // Dividing by ten before rounding gives the nearest ten: 47.6 becomes 4.76, then 50;
    // -47.6 becomes -4.76, then -50.
    val roundedToTen = (value / 10f).roundToInt() * 10
    // Ties round up: 45 gives 4.5, then 5, so 50; -45 gives -4.5, then -4, so -40. roundToInt
    // throws on NaN and clamps values outside the Int range.
    return roundedToTen.toFloat()
}
