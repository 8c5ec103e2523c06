/*
 * Builds the screen for adding a deposit to favorites from a Hilt-provided DepositStatusViewModel,
 * collecting its fields, screen and account flows as Compose state. Effects keyed on these states
 * open the account bottom sheet, start field validation and report a finished save to the caller.
 * Another effect sends OnInit with isFav once, when the screen first enters composition. A
 * Scaffold sits inside a ModalBottomSheetLayout whose transparent, flat sheet lists the accounts.
 * The app bar, save button and body all read the shared screen state, and the body also gets the
 * sheet state and coroutine scope.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.components.DepositsBottomSheet
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * isFav reaches the view model only through OnInit, onSave is called only from the saved-flag
 * effect, and navigateBack is passed only to the app bar.
 */
@Composable
fun AddDepositeToFavorite(
    isFav: Boolean = false,
    model: DepositStatusViewModel = hiltViewModel(),
    onSave: () -> Unit,
    navigateBack: () -> Unit
) {
    val fields = model.fields.collectAsState()
    val screenState = model.screenState.collectAsState()
    val accounts = model.accountsState.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

    // Keyed on loaderState, so the sheet check reruns whenever loading state changes, not only
    // when showBottomSheet flips; show() runs in the remembered scope, so a restart of this effect
    // does not cancel it.
    LaunchedEffect(accounts.value.loaderState) {
        if (accounts.value.showBottomSheet) {
            coroutineScope.launch {
                modalBottomSheetState.show()
            }
        }
    }

    // Runs when the saved flag changes to true; onSave is called once and OnSaved is dispatched
    // right after it.
    LaunchedEffect(screenState.value.onDepositSavedToFavorite) {
        if (screenState.value.onDepositSavedToFavorite) {
            onSave()
            model.eventDispatcher(DepositStatusIntent.OnSaved)
        }
    }

    // Validation starts only when startFieldObserver changes to true.
    LaunchedEffect(screenState.value.startFieldObserver) {
        if (screenState.value.startFieldObserver)
            model.validateFields()
    }

    LaunchedEffect(key1 = accounts.value.showBottomSheet) {
        if (accounts.value.showBottomSheet)
            modalBottomSheetState.show()
    }

    // The Unit key runs this once on entering composition, so OnInit is not resent on
    // recomposition.
    LaunchedEffect(Unit) { model.eventDispatcher(DepositStatusIntent.OnInit(isFav)) }

    ModalBottomSheetLayout(
        sheetContent = { DepositsBottomSheet(accounts.value.accounts, AccountSelectedAction(model, coroutineScope, modalBottomSheetState)) },
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = 0.dp
    ) {
        // Each helper call returns a composable lambda that is invoked at once; the body lambda
        // also gets the Scaffold's padding values.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AddDepositeToFavoriteAppBar(screenState, navigateBack)()
            },
            bottomBar = {
                SaveButtonContent(screenState, model)()
            },
            backgroundColor = AlifTheme.colors.background,
            content = { it ->
                AddDepositeToFavoriteContent(screenState, accounts, fields, context, model, coroutineScope, modalBottomSheetState)(it)
            }
        )
    }
}
