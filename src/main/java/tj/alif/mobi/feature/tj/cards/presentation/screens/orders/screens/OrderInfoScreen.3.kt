package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import java.util.Locale
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.MultiSelector
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

@Composable
fun ShowDeliveryInfo(
    navController: NavController,
    viewModel: CardOrderViewModel,
    orderPrice: List<VisaInfo.DeliveryPrice>?
) {
    val cities = viewModel.citiesState.collectAsState()

    // The constant key runs the fetch once when this screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = true, block = {
        viewModel.getCities()
    })
    // Remembered once, so this holds the same state object that the selector writes to. Reads of
    // isPickup.value below then recompose on each switch.
    val isPickup = remember { viewModel.isPickup() }



    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The heading is upper-cased with the device's default locale, so the casing rules follow
        // the user's language.
        Text(
            text = stringResource(id = R.string.fetching_method).uppercase(Locale.getDefault()),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {


        val list = listOf(
            stringResource(R.string.cards_order_delivery),
            stringResource(
                R.string.cards_order_pickup
            )
        )
        // The selector starts on pickup, the last option. It is remembered without a key, so
        // recompositions keep the user's choice.
        var selected by remember { mutableStateOf(list.last()) }

        MultiSelector(
            list,
            selected,
            { option ->
                selected = option
                // Pickup is always the last option, so the shared pickup flag is true only when
                // that label is chosen. The city list and the lower block both read this flag.
                viewModel.isPickup().value = option == list.last()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
        )
    }

    when {
        // The order matters: loading hides any error or data, and an error hides data. The fields
        // show only when data is exactly true. False or null renders nothing below the selector.
        cities.value.isLoading -> {
            // Dismissing the progress dialog leaves the screen instead of waiting.
            ShowProgressDialog({ navController.navigateUp() })
        }

        cities.value.error.isNotEmpty() -> {
            AlifAlert.showAlert(context = LocalView.current.context, message = cities.value.error)
        }

        cities.value.data == true -> {
            // These are remembered without keys, so they are fetched again each time this branch
            // re-enters composition, for example after another loading pass.
            val selectedCity = remember { viewModel.getSelectedCity() }
            val deliveryPoint = remember { viewModel.getDeliveryPoint() }
            val selectedPoint = remember { viewModel.getSelectedPoint() }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                var dropDownCities by remember { mutableStateOf(false) }
                val iconDropDown = painterResource(id = R.drawable.ic_drop_down)

                val focusManager = LocalFocusManager.current

                Column {

                    // The field is read-only and only opens the menu. Gaining focus expands it and
                    // losing focus collapses it.
                    OutlinedTextField(
                        value = selectedCity.value,
                        onValueChange = { },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { dropDownCities = it.isFocused },
                        readOnly = true,
                        label = { },
                        trailingIcon = { Icon(painter = iconDropDown, contentDescription = null) },
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = AlifTheme.colors.surface300,
                            unfocusedBorderColor = AlifTheme.colors.surface300,
                            textColor = AlifTheme.colors.basic500
                        )
                    )



                    DropdownMenu(
                        expanded = dropDownCities,
                        onDismissRequest = {
                            dropDownCities = false
                            focusManager.clearFocus()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlifTheme.colors.surface500)
                    ) {

                        // Pickup lists every city. Delivery lists only cities whose hasDelivery is
                        // exactly true, so null counts as no delivery.
                        if (isPickup.value) {

                            viewModel.cities.forEach { label ->
                                DropdownMenuItem(
                                    onClick = {
                                        viewModel.selectCity(label, focusManager)
                                        dropDownCities = false
                                    },
                                    modifier = Modifier.background(AlifTheme.colors.surface500)
                                ) { Text(label.displayName) }
                            }
                        } else {

                            viewModel.cities
                                .filter { it.hasDelivery == true }
                                .forEach { label ->
                                    DropdownMenuItem(onClick = {
                                        viewModel.selectCity(label, focusManager)
                                        dropDownCities = false
                                    }) { Text(label.displayName) }
                                }
                        }
                    }

                }
            }
            // Runs on every recomposition of the delivery branch, so the delivery point follows
            // the currently shown city. It must stay before the price lookup below, which reads
            // deliveryPointID.
            if (!isPickup.value) {
                // Falls back to point 7 when the selected city has no delivery point
                viewModel
                    .deliveryPointID
                    .value = viewModel.cities
                    .find { it.displayName == selectedCity.value }
                    ?.deliveryPoints?.find { it.isDelivery == true }?.id ?: 7
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 16.dp, 0.dp, bottom = 10.dp)
                        .background(
                            AlifTheme.colors.primary400,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_green),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 20.dp, top = 22.dp),
                        tint = AlifTheme.colors.primary500
                    )
                    // The stored price is divided by 100 for display, so a price of 1500 shows as
                    // 15. If no entry matches deliveryPointID or orderPrice is null, this stays
                    // null.
                    val deliveryPrice = orderPrice
                        ?.find { it.id == viewModel.deliveryPointID.value }?.price?.div(100)
                    Text(
                        text = stringResource(
                            id = R.string.visa_order_delivery_info,
                            // Shows 10 when no price is known for the delivery point
                            (deliveryPrice ?: 10).toString()
                        ),
                        modifier = Modifier
                            .padding(16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                }


            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // This flag is separate from the one for the city menu, so the two menus open
                    // independently.
                    var dropDownCities by remember { mutableStateOf(false) }
                    val iconDropDown = painterResource(id = R.drawable.ic_drop_down)

                    val focusManager = LocalFocusManager.current

                    Column {

                        OutlinedTextField(
                            value = selectedPoint.value,
                            onValueChange = { },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { dropDownCities = it.isFocused },
                            readOnly = true,
                            label = { },
                            trailingIcon = {
                                Icon(
                                    painter = iconDropDown,
                                    contentDescription = null
                                )
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = AlifTheme.colors.surface300,
                                unfocusedBorderColor = AlifTheme.colors.surface300,
                                textColor = AlifTheme.colors.basic500
                            )
                        )



                        DropdownMenu(
                            expanded = dropDownCities,
                            onDismissRequest = {
                                dropDownCities = false
                                focusManager.clearFocus()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AlifTheme.colors.surface500)
                        ) {
                            // Only non-delivery points are offered for pickup. A point with a null
                            // isDelivery is still listed, while the delivery lookup above needs
                            // isDelivery to be true.
                            deliveryPoint.value.filter { it.isDelivery != true }.forEach { label ->
                                DropdownMenuItem(
                                    onClick = {
                                        viewModel.selectPoint(label, focusManager)
                                        dropDownCities = false
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(AlifTheme.colors.surface500)
                                ) { Text(label.name) }
                            }
                        }

                    }
                }
            }
        }

        else -> {}
    }

}
