/*
 * Compose screen for entering a transfer receiver's name, surname, patronymic, 13-character number
 * and city before moving on. The main screen reads its state from the view model's uiState, asks
 * once for a rate from the payload's first currency to USD, and shows a bottom sheet of cities
 * when the state asks for it. The forward button packs the fields into a TransferByFioModel and
 * either navigates with the known verification result or asks the view model to run verification.
 * ShowCurrency draws the rate card from the view model's rate value, and SelectCity lists the
 * cities for the sheet.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.Destination
import tj.alif.mobi.core.model.transfer.UiOptionsModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferFromRuToTjByFioReceiverScreen(
    uiData: UiTransferCategoryModel, optionsModel: UiOptionsModel,
    model: InternationalTransferByFioReceiverViewModel = hiltViewModel(),
    itemClick: (InternationalTransferNavigationIntent) -> Unit,
) {

    // Reading value from collectAsState subscribes this composable, so every uiState emission
    // recomposes the screen with the new snapshot.
    val state = model.uiState.collectAsState().value
    val context = LocalView.current.context
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The constant key makes the request run once when the screen enters composition, not on each
    // recomposition. With no payload or no currencies, an empty source code is sent.
    LaunchedEffect(true) {
        model.getCurrencyRateByGate( uiData.payload?.currencies?.firstOrNull() ?: "", Currency.USD.code)
    }

    val localFocus = LocalFocusManager.current
    // Patronymic is optional. The number must be exactly 13 characters, so a 12-character entry
    // keeps the button disabled even when every other field is filled.
    val buttonSendEnabled = state.name.text.isNotEmpty() && state.surname.text.isNotEmpty() &&
            state.city.destinationName.isNotNullOrEmpty() &&
            state.number.text.isNotEmpty() && state.number.text.length == 13


    // The nav controller comes from the hosting view and is only used by the back arrow in the top
    // bar.
    val navController = LocalView.current.findNavController()

    // Runs on every recomposition and mutates the destinations in place. Each one whose name
    // equals the chosen city is flagged, and the rest are cleared, so duplicate names would all be
    // flagged.
    state.cities?.destinations?.forEach {
        it.isSelected = it.destinationName == state.city.destinationName
    }

    // The sheet stays hidden while cities is null, even if showBottomSheet is already true.
    if (state.showBottomSheet && state.cities != null) {
        ModalBottomSheet(
            onDismissRequest = {
                localFocus.clearFocus()
                model.onEventDispatcher(TransferByFioReceiverIntent.HideBottomSheet)
            },
            sheetState = bottomSheetState,
            contentWindowInsets = { WindowInsets.systemBars }
        ) {
            // A chosen city closes the sheet first and then reports the selection. Focus is
            // cleared so the keyboard does not stay over the form.
            SelectCity(state.cities.destinations) {
                localFocus.clearFocus()
                model.onEventDispatcher(TransferByFioReceiverIntent.HideBottomSheet)
                model.onEventDispatcher(TransferByFioReceiverIntent.CityFieldChanged(it))
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        CustomTopAppBar(optionsModel.title) {
            navController.navigateUp()
        }
        // weight(1f) gives the list all height left after the top bar and button. Together with
        // imePadding on the column, this keeps the forward button visible above the keyboard.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            item {
                item_receiver_info(
                    model,
                    itemClick,
                    state,
                    context)
            }
        }

        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp,bottom = 12.dp, top = 0.dp),
        ) {
            // onClick uses the state captured in this composition, so it sends the field values as
            // they were at the last recomposition.
            ButtonPrimaryL(
                text = stringResource(id = R.string.forward),
                enabled = buttonSendEnabled,
                onClick = {
                    Log.d("receiver_debug", state.isVerified.toString())

                    val fioModel = TransferByFioModel(
                        firstName = state.name.text,
                        lastName = state.surname.text,
                        middleName = state.patronymic.text,
                        number = state.number.text,
                        city = state.city
                    )
                    state.isVerified?.let {
                        // A non-null isVerified is passed on with the receiver data for
                        // navigation. When it is null, this tap only calls model.isVerified() and
                        // does not navigate.
                        itemClick.invoke(
                            InternationalTransferNavigationIntent.NavigateFromFioScreen(
                                it,
                                fioModel
                            )
                        )
                    } ?: model.isVerified()
                }
            )
        }
    }
}

@Composable
internal fun ShowCurrency(
    viewModel: InternationalTransferByFioReceiverViewModel,
    navigate: () -> Unit
) {
    // rate is a state holder on the view model. Reading rate.value below makes this card recompose
    // when a new response code or payload arrives.
    val rate = viewModel.rate
    // 0 – rate is still loading, 200 – rate received, anything else shows nothing
    when (rate.value.code) {
        0 -> {
            // The placeholder keeps the same 16dp side margins and a fixed 60dp height while the
            // rate is loading.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    .height(60.dp)
            ) {
                ShimmerAnimation(ShimmerEffectType.RECTANGLE, Modifier.padding(0.dp))
            }
        }

        200 -> {
            // Modifier order matters here. The first padding is an outer margin outside the click
            // area, and clickable comes before clip, so the click ripple is not cut to the rounded
            // corners. The final padding is inner spacing.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    .clickable { navigate() }
                    .clip(RoundedCornerShape(8.dp))
                    .background(AlifTheme.colors.surface400)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_exchange_currency),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.primary500
                )
                Column(
                    modifier = Modifier.padding(start = 12.dp)
                ) {
                    val payload = rate.value.payload
                    val from = payload.ratioFrom.uppercase()
                    val to = payload.ratioTo.uppercase()
                    val ratePerUnit = payload.ratePerUnit.toDouble().toFixed(2)
                    val toText = Utils.currencyFormatter(ratePerUnit, 2, true) + " " + to
                    val fromText = "1 $from"
                    Row {
                        Text(
                            text = fromText,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )
                        Text(
                            text = " = ",
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body1
                        )
                        Text(
                            text = toText,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )
                    }
                    // A second, smaller line marks the rate as the current one.
                    Text(
                        text = "(" + stringResource(id = R.string.currency_rate_now) + ")",
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                }
                // The weighted spacer pushes the arrow icon to the row's trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_basic),
                    contentDescription = null,
                    tint = AlifTheme.colors.basic500
                )
            }
        }

        else -> {}
    }
}

/**
 * Draws the content of the city bottom sheet. The caller decides what a tap does: the screen above
 * closes the sheet and dispatches CityFieldChanged. An empty list shows only the handle and the
 * title.
 */
@Composable
fun SelectCity(cities: List<Destination>, itemSelected: (Destination) -> Unit) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .navigationBarsPadding()
    ) {
        // Draw the drag handle at the top of the sheet.
        UiUtils.BottomSheetTopCenterLine()
        Text(
            text = stringResource(id = R.string.city),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        LazyColumn {
            // A destination with a null name shows as an empty row but can still be tapped and
            // selected.
            items(cities) { city ->
                Text(
                    text = city.destinationName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { itemSelected(city) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
            }
        }
    }
}
