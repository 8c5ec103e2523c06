/*
 * Renders a deposit status screen in Jetpack Compose, where a modal bottom sheet of accounts wraps
 * a scaffold whose top bar, bottom button and content come from helper calls that are invoked in
 * place. The view model's fields, screenState and accountsState flows are collected as Compose
 * state and passed down to those helpers. Effects react to state changes: they open the sheet when
 * accountsState asks for it, start field validation once screenState enables the field observer,
 * and send an init intent with isFav. DepositAppbarContent draws a back button beside a title.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import tj.alif.mobi.uz.payment.presentation.screens.myid.MyIdArrowBackIcon
import tj.alif.mobi.alifservices.presentation.components.DepositsBottomSheet
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is needed because ModalBottomSheetLayout and rememberModalBottomSheetState are marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DepositStatusScreen(
    isFav: Boolean = false,
    viewModel: DepositStatusViewModel = hiltViewModel(),
    navigateTo: (
        serviceId: Int,
        providerId: String,
        fields: List<FieldState>
    ) -> Unit,
    navigateBack: () -> Unit
) {

    // Each collectAsState subscribes to a view model flow, so any read of .value below recomposes
    // or restarts that reader when the flow emits.
    val fields = viewModel.fields.collectAsState()
    val screenState = viewModel.screenState.collectAsState()
    val accountsState = viewModel.accountsState.collectAsState()
    val context = LocalContext.current
    // This scope is tied to the composition, so a sheet animation launched from it is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Keyed on loaderState, this effect reruns on every loading change and reopens the sheet while
    // showBottomSheet stays true. For example, when a reload finishes and the flag is still true,
    // only this effect fires, because the key of the one below has not changed.
    LaunchedEffect(accountsState.value.loaderState) {
        if (accountsState.value.showBottomSheet)
            coroutineScope.launch {
                bottomSheetState.show()
            }
    }

    // Validation starts only when startFieldObserver becomes true. A change back to false reruns
    // the effect but does nothing.
    LaunchedEffect(screenState.value.startFieldObserver) {
        if (screenState.value.startFieldObserver) viewModel.validateFields()
    }

    LaunchedEffect(accountsState.value.showBottomSheet) {
        if (accountsState.value.showBottomSheet) {
            bottomSheetState.show()
        }
    }

    // With a Unit key, OnInit is sent once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.eventDispatcher(DepositStatusIntent.OnInit(isFav))
    }


    // Zero elevation and a transparent background leave the sheet's look to DepositsBottomSheet.
    // The selection handler gets the scope and sheet state so that it can drive the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            DepositsBottomSheet(
                payload = accountsState.value.accounts,
                itemClicked = AccountSelectedHandler(viewModel, coroutineScope, bottomSheetState)
            )
        },
        modifier = Modifier,
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DepositTopAppBar(screenState = screenState, navigateBack = navigateBack)()
            },
            bottomBar = {
                DepositBottomButton(screenState, navigateTo, fields)()
            },
            backgroundColor = AlifTheme.colors.background
        ) {
            // The trailing (it) passes the scaffold's inner padding to the content.
            DepositStatusContent(
                screenState,
                accountsState, fields, context, viewModel, coroutineScope, bottomSheetState
            )(it)
        }
    }

}

@Composable
fun DepositAppbarContent(title: String, onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The -12dp offset pulls the button into the row's 16dp start padding.
        IconButton(
            modifier = Modifier.offset(x = (-12).dp),
            onClick = { onBackPressed() },
        ) {
            MyIdArrowBackIcon()
        }
        // weight(1f) gives the title the width left after the icon and the 6dp gap, and long
        // titles wrap to at most two lines.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = AlifTheme.colors.basic500,
            fontSize = 17.sp,
            style = AlifTheme.typography.subtitle1,
            maxLines = 2
        )
    }
}
