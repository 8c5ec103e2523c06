/*
 * Renders the Salom card order screen from OrderSalomViewModel's UiState and sends user choices
 * back through the view model's callbacks. OrderSalomScreen collects the state flow, shows a
 * loading or error placeholder, and otherwise hands the state to Content, which lays out holder
 * data, a delivery/pickup tab switch and city/office pickers. The pickers keep only local UI
 * state, such as whether the menu is open and the measured field size. The chosen tab, city and
 * office live in the view model and come back through uiState on the next recomposition. When the
 * state reports an existing application or a successful order, the screen navigates onward and
 * then notifies the view model.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavHostController
import tj.alif.mobi.core.common.Quadruple
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.viewmodels.OrderSalomViewModel

@Composable
fun OrderSalomScreen(
    viewModel: OrderSalomViewModel,
    navController: NavHostController,
    navigateDocType: () -> Unit,
) {
    // collectAsState recomposes the screen on each new UiState emission, and every branch below
    // reads from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Picks the next destination from profileInfo. Only an unidentified profile without an
    // identification application goes to navigateDocType. Identified profiles, unidentified ones
    // with an application, and a null profile all go to the upload-docs route with
    // fromOrderSalom=true. navigatedToUploadDosc is called after navigation on every path.
    val navigationFun = {
        uiState.profileInfo?.let {
            if (!it.identificated) {
                if (!it.hasIdentificationApplication)
                    navigateDocType()
                else
                    navController.navigate("UPLOAD_DOCS_FOR_SALOM_LIMIT?fromOrderSalom=true")
            } else {
                navController.navigate("UPLOAD_DOCS_FOR_SALOM_LIMIT?fromOrderSalom=true")
            }
        } ?: run {
            navController.navigate("UPLOAD_DOCS_FOR_SALOM_LIMIT?fromOrderSalom=true")
        }
        viewModel.navigatedToUploadDosc()
    }
    // The effect restarts only when hasSalomApplication changes value, so a flag that stays true
    // navigates once per change, not on each recomposition. A false value does nothing.
    LaunchedEffect(uiState.hasSalomApplication) {
        if (uiState.hasSalomApplication) {
            navigationFun.invoke()
        }
    }
    // This effect is keyed separately from the one above, so if both flags become true the
    // navigation lambda can run twice.
    LaunchedEffect(uiState.orderSuccess) {
        if (uiState.orderSuccess) {
            navigationFun.invoke()
        }
    }
    when {
        // Loading takes precedence over error. The error is shown only once isLoading is false,
        // and Content only when neither holds.
        uiState.isLoading -> ShowLoading()
        // The ?: "" only satisfies the non-null parameter, because this branch is reached only
        // when isNotNullOrEmpty holds for error.
        uiState.error.isNotNullOrEmpty() -> ShowError(message = uiState.error ?: "")
        else -> {
            // View-model callbacks are passed straight through. The forward button calls
            // getOrderStatus and does not navigate by itself.
            Content(
                uiState = uiState,
                onTabStateChanged = viewModel.onTabStateChanged,
                onCitySelected = viewModel.onCitySelected,
                onAddressSelected = viewModel.onAddressSelected,
                onBackPressed = { navController.navigateUp() },
                onButtonClicked = { viewModel.getOrderStatus() }
            )
        }
    }
}

/**
 * Stateless layout of the order form. Every field value comes from uiState and every user action
 * leaves through the callbacks, so nothing typed or picked here is kept locally. Holder name
 * fields appear only for identified profiles, and the body below the tab switch changes with
 * currentActiveTab.
 */
@Composable
fun Content(
    uiState: OrderSalomViewModel.UiState,
    onTabStateChanged: (OrderSalomViewModel.OrderSalomTabs) -> Unit,
    onCitySelected: (OrderSalomViewModel.City) -> Unit,
    onAddressSelected: (OrderSalomViewModel.Office) -> Unit,
    onBackPressed: () -> Unit,
    onButtonClicked: () -> Unit,
) {
    // Built once and reused for both name fields, so the first-name field shows the check icon
    // based on secondName, not firstName. A null lambda leaves the field without a trailing icon.
    val secondNameIcon: (@Composable () -> Unit)? = when {
        uiState.profileInfo?.secondName.isNotNullOrEmpty() ->
            { {
                Icon(
                    painter = painterResource(id = R.drawable.ic_is_identificated),
                    contentDescription = "",
                    tint = AlifTheme.colors.primary500,
                )
            } }
        else -> null
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomTopAppBar(
            title = stringResource(R.string.order_salom_card),
            onBackClicked = onBackPressed,
        )
        // Only this inner column scrolls, so the top app bar above it stays fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.cards_holder_data).uppercase(),
                style = AlifTheme.typography.caps,
                color = AlifTheme.colors.basic300,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            // Comparing with true treats a null profileInfo, or a null flag, as not identified,
            // which hides both name fields.
            if (uiState.profileInfo?.identificated == true){
                // Editable only when the surname is null. Because onValueChanged ignores input,
                // even an enabled field keeps showing the state value.
                OrderSalomTextField(
                    text = uiState.profileInfo?.secondName,
                    enabled = uiState.profileInfo?.secondName == null,
                    icon = secondNameIcon,
                    onValueChanged = {},
                    label = stringResource(R.string.profile_surname)
                )
                Spacer(modifier = Modifier.height(20.dp))
                OrderSalomTextField(
                    text = uiState.profileInfo?.firstName,
                    enabled = uiState.profileInfo?.firstName == null,
                    icon = secondNameIcon,
                    onValueChanged = {},
                    label = stringResource(R.string.profile_name),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The phone field is always disabled and always shows the check icon. A null phone
            // renders as empty text.
            OrderSalomTextField(
                text = uiState.profileInfo?.phone,
                enabled = false,
                label = stringResource(R.string.phone_number),
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_is_identificated),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                },
                onValueChanged = {},
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.way_to_get).uppercase(),
                style = AlifTheme.typography.caps,
                color = AlifTheme.colors.basic300,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            // The tab switch only reports the tapped tab. The highlight follows currentActiveTab
            // once the view model updates the state.
            OrderSalomTabs(
                activeTab = uiState.currentActiveTab,
                onClick = { onTabStateChanged(it) }
            )
            Spacer(modifier = Modifier.height(32.dp))
            when (uiState.currentActiveTab) {
                OrderSalomViewModel.OrderSalomTabs.DELIVERY -> {
                    // Delivery uses deliveryData and the city held in deliveryTabState. A null
                    // list gives an empty menu, and a null city gives empty text.
                    CityDropDown(
                        text = uiState.deliveryTabState?.city?.name ?: "",
                        data = uiState.deliveryData ?: listOf(),
                        onValuerChanged = onCitySelected,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlifTheme.colors.primary400, RoundedCornerShape(4.dp))
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_green),
                            contentDescription = "",
                            tint = AlifTheme.colors.primary500,
                            modifier = Modifier.padding(end = 12.dp)
                        )
                        Text(
                            text = stringResource(R.string.salom_order_screen_body_text),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic500,
                        )
                    }
                }
                OrderSalomViewModel.OrderSalomTabs.PICKUP_POINTS -> {
                    // Pickup keeps its own city in pickupTabState, separate from the delivery
                    // tab's city, but reports through the same onCitySelected callback.
                    CityDropDown(
                        text = uiState.pickupTabState?.city?.name ?: "",
                        data = uiState.pickupData ?: listOf(),
                        onValuerChanged = onCitySelected
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The office list is the offices of the pickup city held in state, so it stays
                    // empty until a pickup city with offices is chosen.
                    OfficesDropDown(
                        text = uiState.pickupTabState?.office?.shortDisplayName ?: "",
                        data = uiState.pickupTabState?.city?.offices ?: listOf(),
                        onValuerChanged = onAddressSelected,
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Spacer(modifier = Modifier.weight(1f))
            // buttonEnabled from the state alone decides whether the button is clickable. This
            // screen checks no city or office selection itself.
            DefaultButton(
                text = stringResource(R.string.forward),
                enabled = uiState.buttonEnabled,
                onClick = onButtonClicked,
            )
            Spacer(modifier = Modifier.height(15.dp))
        }

    }
}

/**
 * Read-only city picker. A disabled text field shows the current selection, and a menu below it
 * lists data by name, reporting the tapped City through onValuerChanged. Because the field is
 * disabled it takes no keyboard input, and taps reach ExposedDropdownMenuBox, which toggles
 * expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CityDropDown(
    text: String,
    label: String = "",
    data: List<OrderSalomViewModel.City>,
    onValuerChanged: (OrderSalomViewModel.City) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Holds the text field's pixel size, filled in by onGloballyPositioned. It starts at
    // Size.Zero, so the menu width is 0 dp until the field has been laid out once.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }

    // The arrow follows the expanded flag and points up while the menu is open.
    val iconToShow = when {
        expanded.value -> R.drawable.ic_drop_up
        else -> R.drawable.ic_drop_down
    }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier.fillMaxWidth(),
    ) {
        OrderSalomTextField(
            text = text,
            enabled = false,
            onValueChanged = {},
            label = label,
            onSizeChanged = {  textFieldSize.value = it },
            icon = { Icon(painter = painterResource(id = iconToShow),
                contentDescription = "", tint = AlifTheme.colors.basic500)},
        )
        // The width converts the measured pixel width to dp using the current density, so the menu
        // matches the field. For example, 1080 px at density 3 gives 360 dp. The 1 dp offset
        // places the menu just below the field.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .width(with(LocalDensity.current){textFieldSize.value.width.toDp()} )
                .background(AlifTheme.colors.background),
            offset = DpOffset(0.dp, 1.dp),
        ) {
            // Tapping an item reports it first and then closes the menu. A null name shows as an
            // empty row, and an empty list opens an empty menu.
            data.forEach {
                DropdownMenuItem(
                   onClick = {
                             onValuerChanged.invoke(it)
                       expanded.value = false
                   },
                    content = {
                        Text(
                            text = it.name.orEmpty(),
                            style = AlifTheme.typography.body2,
                            color = AlifTheme.colors.basic500,
                            modifier = Modifier.wrapContentSize(Alignment.Center),
                        )
                    }
                )
            }
        }
    }
}

/**
 * Same mechanics as CityDropDown, including the measured menu width and toggle behaviour, but
 * items are Office values labelled by shortDisplayName.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfficesDropDown(
    text: String,
    label: String = "",
    data: List<OrderSalomViewModel.Office>,
    onValuerChanged: (OrderSalomViewModel.Office) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }

    val iconToShow = when {
        expanded.value -> R.drawable.ic_drop_up
        else -> R.drawable.ic_drop_down
    }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier.fillMaxWidth(),
    ) {
        OrderSalomTextField(
            text = text,
            enabled = false,
            onValueChanged = {},
            label = label,
            onSizeChanged = {  textFieldSize.value = it },
            icon = { Icon(painter = painterResource(id = iconToShow),
                contentDescription = "", tint = AlifTheme.colors.basic500)},
        )
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .width(with(LocalDensity.current){textFieldSize.value.width.toDp()} )
                .background(AlifTheme.colors.background),
            offset = DpOffset(0.dp, 1.dp),
        ) {
            // Each row reports its own Office and closes the menu. This list is replaced on the
            // next recomposition whenever the selected city's offices change.
            data.forEach {
                DropdownMenuItem(
                    onClick = {
                        onValuerChanged.invoke(it)
                        expanded.value = false
                    },
                    content = {
                        Text(
                            text = it.shortDisplayName.orEmpty(),
                            style = AlifTheme.typography.body2,
                            color = AlifTheme.colors.basic500,
                            modifier = Modifier.wrapContentSize(Alignment.Center),
                        )
                    }
                )
            }
        }
    }
}

/**
 * Two equal-width segments, since each Surface has weight 1f. The segment matching activeTab gets
 * the primary fill, the thicker primary border and body1 text.
 */
@Composable
fun OrderSalomTabs(
    activeTab: OrderSalomViewModel.OrderSalomTabs,
    onClick: (OrderSalomViewModel.OrderSalomTabs) -> Unit,
) {
    // Any tab other than DELIVERY counts as pickup being active, because the second segment uses
    // the negation of this flag.
    val isDeliveryActive = activeTab == OrderSalomViewModel.OrderSalomTabs.DELIVERY
    // Quadruple is destructured into background, stroke colour, stroke width and text style for
    // the active look. The next declaration holds the inactive look in the same order.
    val (activeBackKGroundColor, activeStrokeColor, activeStrokeWidth, activeTextStyle) = Quadruple(
        AlifTheme.colors.primary400,
        AlifTheme.colors.primary500,
        2.dp,
        AlifTheme.typography.body1,
    )
    val (inActiveBackKGroundColor, inActiveStrokeColor, inActiveStrokeWidth, inActiveTextStyle) = Quadruple(
        AlifTheme.colors.surface500,
        AlifTheme.colors.surface300,
        1.dp,
        AlifTheme.typography.body2,
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // indication = null removes the tap ripple, and the remembered interaction source keeps
        // one instance across recompositions. Tapping reports DELIVERY even when it is already
        // active.
        Surface(
            modifier = Modifier
                .height(44.dp)
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick.invoke(OrderSalomViewModel.OrderSalomTabs.DELIVERY) },
                ),
            shape = RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp),
            color = if (isDeliveryActive) activeBackKGroundColor else inActiveBackKGroundColor,
            border = BorderStroke(
                width = if (isDeliveryActive) activeStrokeWidth else inActiveStrokeWidth,
                color = if (isDeliveryActive) activeStrokeColor else inActiveStrokeColor
            ),
        ) {
            Text(
                text = stringResource(R.string.cards_order_delivery),
                style = if (isDeliveryActive) activeTextStyle else inActiveTextStyle,
                color = AlifTheme.colors.basic500,
                modifier = Modifier.wrapContentSize(),
            )
        }
        // Rounded only on its end corners so the two segments join into one control. Tapping
        // reports PICKUP_POINTS even when it is already active.
        Surface(
            modifier = Modifier
                .height(44.dp)
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick.invoke(OrderSalomViewModel.OrderSalomTabs.PICKUP_POINTS) },
                ),
            shape = RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp),
            color = if (!isDeliveryActive) activeBackKGroundColor else inActiveBackKGroundColor,
            border = BorderStroke(
                width = if (!isDeliveryActive) activeStrokeWidth else inActiveStrokeWidth,
                color = if (!isDeliveryActive) activeStrokeColor else inActiveStrokeColor
            ),
        ) {
            Text(
                text = stringResource(R.string.cards_order_pickup),
                style = if (!isDeliveryActive) activeTextStyle else inActiveTextStyle,
                color = AlifTheme.colors.basic500,
                modifier = Modifier.wrapContentSize(),
            )
        }
    }
}

/**
 * Shared outlined field for every input on this screen. Null text shows as empty, and
 * onSizeChanged reports the laid-out size in pixels after each layout pass, which the dropdowns
 * use to size their menus.
 */
@Composable
fun OrderSalomTextField(
    text: String?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    label: String = "",
    onSizeChanged: (Size) -> Unit = {},
    onValueChanged: (String) -> Unit,
) {
    // disabledTextColor equals textColor, so read-only fields keep the same text colour as
    // editable ones. Focused and unfocused borders and labels also share colours, so gaining focus
    // causes no colour change.
    OutlinedTextField(
        value = text.orEmpty(),
        onValueChange = onValueChanged,
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { onSizeChanged.invoke(it.size.toSize()) },
        enabled = enabled,
        textStyle = AlifTheme.typography.body2,
        label = {
            Text(
                text = label,
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.basic200
            )
        },
        trailingIcon = icon,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = AlifTheme.colors.basic500,
            disabledTextColor = AlifTheme.colors.basic500,
            focusedBorderColor = AlifTheme.colors.surface300,
            unfocusedBorderColor = AlifTheme.colors.surface300,
            focusedLabelColor = AlifTheme.colors.basic200,
            unfocusedLabelColor = AlifTheme.colors.basic200,
        )
    )
}
