/*
 * Renders the bottom-sheet card that shows the details of one map point taken from a
 * MapDetailUiState: a progress bar while loading, a detail body on success, or the error text
 * otherwise. MapDetailScreenBody picks one content composable by checking terminal, ATM, service
 * point, merchant and cashback in that fixed order, so the first non-null item wins. Each content
 * composable builds a scrollable column of header, status and body rows and ends with a button
 * that passes the item's coordinates to navigateToMap, with 0.0 for any missing coordinate.
 * dismissListener is only forwarded to the item headers.
 */
package tj.alif.mobi.maps.presentation.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import tj.abubakr.maps.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.maps.Atm
import tj.alif.mobi.core.model.maps.CashBacks
import tj.alif.mobi.core.model.maps.Merchant
import tj.alif.mobi.core.model.maps.ServicePoint
import tj.alif.mobi.core.model.maps.Terminal
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.maps.presentation.component.MapDetailItemBody
import tj.alif.mobi.maps.presentation.component.MapDetailItemHeader
import tj.alif.mobi.maps.presentation.component.MapDetailItemStatus
import tj.alif.mobi.maps.presentation.utils.convertMetersToKilometers
import tj.alif.mobi.maps.presentation.viewModel.uistates.MapDetailStatus
import tj.alif.mobi.maps.presentation.viewModel.uistates.MapDetailUiState

/**
 * Entry point of the detail sheet. The card has rounded top corners and no elevation, and the top
 * center line marks it as a bottom sheet. The inner Box takes the full width and is padded by the
 * navigation bar inset, so the content stays above the system navigation bar.
 */
@Composable
fun MapDetailScreen(
    uiState: MapDetailUiState,
    dismissListener: () -> Unit,
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {
    Card(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UiUtils.BottomSheetTopCenterLine()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 16.dp)
                    .navigationBarsPadding(),
                contentAlignment = Alignment.Center
            ) {
                // The branches are checked in order: loading wins over success and error when
                // several flags are set. If the state is not loading, not successful and has a
                // null or blank error, the Box renders nothing below the sheet handle.
                if (uiState.loading) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier)
                        AlifBasicProgressBar(Modifier)
                    }
                } else if (uiState.success) {
                    MapDetailScreenBody(
                        uiState.atm,
                        uiState.terminal,
                        uiState.servicePoint,
                        uiState.cashBacks,
                        uiState.merchant,
                        dismissListener,
                        navigateToMap,
                    )
                } else if (!uiState.error.isNullOrBlank()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A fixed 140 dp gap pushes the error message down from the top of the
                        // sheet instead of centering it vertically.
                        Spacer(modifier = Modifier.height(140.dp))
                        androidx.compose.material3.Text(
                            text = uiState.error,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle2
                        )
                    }

                }
            }
        }
    }


}

/**
 * Shows at most one item. Terminal is tested before ATM, then service point, merchant and
 * cashback, so a state that carries both a terminal and an ATM shows only the terminal. When every
 * item is null, no branch matches and the body stays empty. The default values let any argument be
 * left out, but navigateToMap has no default and must always be given.
 */
@Composable
private fun MapDetailScreenBody(
    atm: Atm? = null,
    terminal: Terminal? = null,
    point: ServicePoint? = null,
    backs: CashBacks? = null,
    merchant: Merchant? = null,
    dismissListener: () -> Unit = {},
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {
    when {

        terminal != null -> {
            MapTerminalContent(terminal, dismissListener, navigateToMap,)
        }
        atm != null -> {
            MapAtmContent(atm, dismissListener, navigateToMap,)
        }
        point != null -> {
            MapServicePointContent(point, dismissListener, navigateToMap,)
        }
        merchant != null -> {
            MapMerchantContent(merchant, dismissListener, navigateToMap,)
        }
        backs != null -> {
            MapCashBacks(backs, dismissListener, navigateToMap,)
        }
    }
}

/**
 * Detail layout for an ATM: the header with the address, a cash-availability status with distance,
 * an optional landmark, the schedule and a find button.
 */
@Composable
private fun MapAtmContent(
    atm: Atm,
    dismissListener: () -> Unit = {},
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MapDetailItemHeader(
            title = stringResource(R.string.map_atm),
            description = atm.address ?: "",
            dismissListener,
        )
        // A null availableCash counts as 0, so null, zero or negative cash all select the "no
        // money" message, the warning color and the warning icon. For example, 500 selects the
        // "have money" text with the primary color and the success icon.
        val availableBalance = (atm.availableCash ?: 0) > 0
        MapDetailItemStatus(
            MapDetailStatus(
                message = stringResource(if (availableBalance) R.string.map_detail_have_money else R.string.map_atm_have_not_money),
                messageColor = if (availableBalance) AlifTheme.colors.primary400 else AlifTheme.colors.warning,
                icon = if (availableBalance) R.drawable.ic_success_history_detail else R.drawable.ic_map_warning,
                distance = atm.distance
            )
        )

        // The landmark row appears only when landmark is non-null. An empty string still produces
        // a row with an empty description.
        atm.landmark?.let { landmark ->
            MapDetailItemBody(title = stringResource(R.string.order_cour_landmark), description = landmark)
        }

        MapDetailItemBody(
            title = stringResource(R.string.map_schedule),
            description = atm.schedule.toString(),
        )

        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The find button sends the ATM's stored coordinates. A missing latitude or longitude
            // is sent as 0.0 rather than skipping the call.
            CompactOutlineFillWidthBtn(
                text = stringResource(R.string.map_terminal_find)
            ) {
                navigateToMap.invoke(
                    atm.latitude ?: 0.0,
                    atm.longitude ?: 0.0,
                )
            }
        }
    }
}

/**
 * Detail layout for a cashback partner: the name and first address, an optional distance, a
 * deadline card, clickable site links, the rate, all addresses, phones and a find button.
 */
@Composable
private fun MapCashBacks(
    backs: CashBacks,
    dismissListener: () -> Unit = {},
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {
    // The context is read once during composition. The deadline formatter and the click handlers
    // that start the browser activity both use it.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header description shows only the first address point. The full list is shown
        // further down in the address row.
        MapDetailItemHeader(
            title = backs.name ?: "",
            description = backs.contacts?.addressPoint?.firstOrNull() ?: "",
            dismissListener,
        )

        val cashBackDistance = backs.distance
        // Distance is a string. The row is shown only when it is non-blank and its value, parsed
        // as a double and truncated to Int, is not zero. For example, "1500.9" becomes 1500
        // meters, while "0.7" truncates to 0 and "abc" fails to parse. In both of those cases the
        // row is hidden.
        if (!cashBackDistance.isNullOrBlank() && (cashBackDistance.toDoubleOrNull()?.toInt() ?: 0) != 0 && cashBackDistance != "") {
            val distance = convertMetersToKilometers(meters = cashBackDistance.toDouble().toInt())
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_map_current_location),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )
                // Used as a 5 dp horizontal gap between the location icon and the distance text.
                Spacer(Modifier.padding(start = 5.dp))
                Text(
                    text = distance,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )

            }
        }

        // The deadline card is always shown. It holds either a formatted deadline or the
        // "indefinitely" label.
        Card(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = AlifTheme.colors.surface400,
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a non-empty parsedDeadline, the value goes through Utils.createDate, the
                // toString result goes through Utils.parseCashBackDeadline with the context, and
                // the result fills the cashback_deadline format string. Without a parsedDeadline,
                // the card shows the indefinite text.
                val deadLine = if (backs.parsedDeadline.isNotNullOrEmpty()) {
                    stringResource(
                        R.string.cashback_deadline,
                        Utils.parseCashBackDeadline(
                            Utils.createDate(backs.parsedDeadline).toString(), context
                        )
                    )
                } else {
                    stringResource(R.string.cashback_indefinitely)
                }
                Text(
                    text = deadLine,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
        }

        // Null or empty URLs are dropped before the loop. Each remaining URL gets its own "site"
        // label followed by a clickable row, so two URLs produce two labels.
        backs.contacts?.url?.filter { it.isNullOrEmpty().not() }?.forEach { url ->
            if (url.isNotNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.map_detail_cashBack_site),
                    modifier = Modifier.padding(end = 12.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                // Tapping the row builds an ACTION_VIEW intent from the raw URL string and starts
                // it from the captured context.
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .clickable {
                            val browserIntent =
                                Intent("android.intent.action.VIEW", Uri.parse(url))
                            // When no installed app can handle the link, ActivityNotFoundException
                            // is caught and the tap has no visible effect instead of crashing the
                            // screen.
                            try {
                                context.startActivity(browserIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_link),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AlifTheme.colors.basic200
                    )
                    // The link text is underlined and uses the primary color so it reads as a
                    // link. It shows the URL exactly as received.
                    Text(
                        text = url ?: "",
                        modifier = Modifier.padding(start = 12.dp),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body2,
                        textDecoration = TextDecoration.Underline
                    )

                }
            }

        }

        // The rate is placed into a template with a trailing percent sign. For example, a rate of
        // 5 is shown as "5 %".
        MapDetailItemBody(title = stringResource(R.string.map_detail_cashBack_rate_size), description = "${backs.rate} %")

        // Unlike the header, this row lists every address point, one per line. A null contacts
        // object or address list gives an empty description.
        MapDetailItemBody(
            title = stringResource(R.string.order_cour_address),
            description = backs.contacts?.addressPoint?.joinToString("\n") ?: "",
        )

        // The phone row is omitted when contacts or the phone list is null or empty. Otherwise
        // each number is shown on its own line.
        if (!backs.contacts?.phone.isNullOrEmpty()) {
            MapDetailItemBody(
                title = stringResource(R.string.map_telephone),
                description = backs.contacts?.phone?.joinToString("\n") ?: "",
            )
        }

        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CompactOutlineFillWidthBtn(
                text = stringResource(R.string.map_terminal_find)
            ) {
                navigateToMap.invoke(
                    backs.latitude?.toDouble() ?: 0.0,
                    backs.longitude?.toDouble() ?: 0.0,
                )
            }
        }
    }
}

/**
 * Detail layout for a merchant: the name and address header, an optional distance, an optional
 * category and phone, and a find button.
 */
@Composable
private fun MapMerchantContent(
    merchant: Merchant,
    dismissListener: () -> Unit = {},
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MapDetailItemHeader(
            title = merchant.name ?: "",
            description = merchant.address ?: "",
            dismissListener,
        )
        val merchantDistance = merchant.distance
        // Here the distance is already an integer number of meters. The row is hidden when it is
        // null or exactly 0, so a merchant at 0 meters shows no distance.
        if (merchantDistance != null && merchantDistance != 0) {
            val distance = convertMetersToKilometers(meters = merchantDistance)
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_map_current_location),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )
                Spacer(Modifier.padding(start = 5.dp))
                Text(
                    text = distance,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )

            }

        }
        // The category row is shown for any non-null value, including an empty string.
        merchant.merchantCategory?.let {
            MapDetailItemBody(
                title = stringResource(R.string.map_detail_merchant_type),
                description = it,
            )
        }

        // As with the category, the phone row depends only on the phone not being null.
        merchant.phone?.let {
            MapDetailItemBody(
                title = stringResource(R.string.map_telephone),
                description = it,
            )
        }

        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CompactOutlineFillWidthBtn(
                text = stringResource(R.string.map_terminal_find)
            ) {
                // The merchant's coordinates are converted to Double, and a missing value becomes
                // 0.0.
                navigateToMap.invoke(
                    merchant.latitude?.toDouble() ?: 0.0,
                    merchant.longitude?.toDouble() ?: 0.0,
                )
            }
        }
    }
}

/**
 * Detail layout for a service point: the header, an open/closed status, a landmark, the office and
 * cash-desk weekly schedules, the services and a "show in map" button.
 */
@Composable
private fun MapServicePointContent(
    point: ServicePoint,
    dismissListener: () -> Unit = {},
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MapDetailItemHeader(
            title = point.name ?: "",
            description = point.address ?: "",
            dismissListener,
        )
        // The status row exists only when isOpen is known. A null isOpen hides both the status and
        // the distance it carries.
        point.isOpen?.let { isOpen ->
            val scheduleText = if (isOpen) {
                stringResource(R.string.office_open)
            } else {
                // A closed point shows the "will open" text with the first four characters of the
                // weekday hours. For example, "9:00-18:00" gives "9:00". Missing hours give an
                // empty argument.
                stringResource(
                    R.string.office_will_open,
                    point.schedule?.weekdayHours?.take(4) ?: ""
                )
            }
            MapDetailItemStatus(
                MapDetailStatus(
                    message = scheduleText,
                    messageColor = if (isOpen) AlifTheme.colors.primary400 else AlifTheme.colors.warning,
                    icon = if (isOpen) R.drawable.ic_success_history_detail else R.drawable.ic_map_warning,
                    distance = point.distance
                )
            )
        }


        // Unlike the ATM layout, a blank landmark is skipped here as well as a null one.
        point.landmark?.let { landmark ->
            if (landmark.isNotBlank()) {
                MapDetailItemBody(
                    title = stringResource(R.string.order_cour_landmark),
                    description = landmark,
                )
            }
        }

        // The schedule row requires non-blank weekday hours. It is laid out as three lines,
        // "Mon-Fri: weekday", "Sat: saturday" and "Sun: sunday", using localized day names.
        // Missing Saturday or Sunday hours leave an empty value after the label.
        point.schedule?.weekdayHours?.let { weekdayHours ->
            if (weekdayHours.isNotBlank()) {
                MapDetailItemBody(
                    title = stringResource(R.string.map_schedule),
                    description = stringResource(R.string.calendar_monday) + "-" + stringResource(R.string.calendar_friday) + ": " + weekdayHours + "\n" + stringResource(
                        R.string.calendar_saturday
                    ) + ": " + (point.schedule?.saturdayHours
                        ?: "") + "\n" + stringResource(R.string.calendar_sunday) + ": " + (
                            point.schedule?.sundayHours ?: ""
                        )
                )
            }
        }

        // The cash-desk schedule uses the same three-line format and the same non-blank weekday
        // condition, but reads from cashDeskSchedule. Its text ends with a trailing space.
        point.cashDeskSchedule?.weekdayHours?.let { weekdayHours ->
            if (weekdayHours.isNotBlank()) {
                MapDetailItemBody(
                    title = stringResource(R.string.cash_register_name),
                    description = stringResource(R.string.calendar_monday) + "-" + stringResource(R.string.calendar_friday) + ": " + (point.cashDeskSchedule?.weekdayHours
                        ?: "") + "\n" + stringResource(R.string.calendar_saturday) + ": " + (
                            point.cashDeskSchedule?.saturdayHours ?: ""
                        ) + "\n" + stringResource(R.string.calendar_sunday) + ": " + (
                            point.cashDeskSchedule?.sundayHours ?: ""
                        ) + " "
                )
            }
        }
        // The services text is shown as one row and is skipped when null or blank.
        point.services?.let { services ->
            if (services.isNotBlank()) {
                MapDetailItemBody(
                    title = stringResource(R.string.alif_services),
                    description = services,
                )
            }
        }

        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // Unlike the other layouts, this button uses the "show in map" label and a 15 dp
            // corner radius.
            CompactOutlineFillWidthBtn(
                text = stringResource(R.string.map_show_in_map),
                shape = RoundedCornerShape(15.dp),
            ) {
                // Coordinates come from the nested coordinates object. A missing object or a
                // missing value sends 0.0.
                navigateToMap.invoke(
                    point.coordinates?.latitude?.toDouble() ?: 0.0,
                    point.coordinates?.longitude?.toDouble() ?: 0.0,
                )
            }
        }
    }
}

/**
 * Detail layout for a terminal. When cash-out is enabled, it shows the withdraw limit, the cash
 * status, the address, the schedule, the amount and the face values. Otherwise it shows the
 * address in the header, a working status and the schedule only.
 */
@Composable
private fun MapTerminalContent(
    terminal: Terminal,
    dismissListener: () -> Unit = {},
    navigateToMap: (latitude: Double, longitude: Double) -> Unit
) {

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A terminal counts as not working only when cashoutStatus equals "inactive" exactly. A
        // null or any other status is treated as working in both layouts.
        val notWorking = terminal.cashoutStatus == "inactive"
        // Only an explicit true selects the cash-out layout. Both null and false fall through to
        // the simpler layout.
        if (terminal.cashoutEnabled == true) {
            // The header description joins the withdraw-info label and possibleCashout, with 0
            // shown when it is missing.
            MapDetailItemHeader(
                title = terminal.name ?: "",
                description = "${stringResource(R.string.map_terminal_withdraw_info)} ${terminal.possibleCashout ?: 0}",
                dismissListener,
            )
            if (notWorking) {
                MapDetailItemStatus(
                    MapDetailStatus(
                        message = stringResource(R.string.cash_out_terminal_not_work),
                        messageColor = AlifTheme.colors.warning,
                        icon = R.drawable.ic_map_warning,
                        distance = terminal.distance
                    )
                )
            } else {
                // Cash is treated as available for any non-null, non-zero amount. For example, 200
                // gives "have money", while null or 0 gives the terminal-specific "no money" text
                // with the warning color.
                val cashoutAvailable = terminal.amount != null && terminal.amount != 0
                MapDetailItemStatus(
                    MapDetailStatus(
                        message = stringResource(if (cashoutAvailable) R.string.map_detail_have_money else R.string.cash_out_terminal_have_not_money),
                        messageColor = if (cashoutAvailable) AlifTheme.colors.primary400 else AlifTheme.colors.warning,
                        icon = if (cashoutAvailable) R.drawable.ic_success_history_detail else R.drawable.ic_map_warning,
                        distance = terminal.distance
                    )
                )
            }
            MapDetailItemBody(
                title = stringResource(R.string.order_cour_address),
                description = terminal.address ?: "",
            )
            MapDetailItemBody(
                title = stringResource(R.string.map_schedule),
                description = terminal.schedule ?: "",
            )
            // The amount row is omitted when amount is null. Values above 3000 are not shown
            // exactly: they use the "more than" format with "3000" as its argument. For example,
            // 4500 shows the capped text and 2500 shows "2500", each followed by the currency
            // label.
            terminal.amount?.let { amount ->
                MapDetailItemBody(
                    title = stringResource(R.string.map_terminal_amount),
                    description = "${
                    if (amount > 3000) {
                        stringResource(R.string.map_terminal_amount_value_more, "3000")
                    } else {
                        amount.toString()
                    }
                    } ${
                    stringResource(R.string.currency_tjs)
                    }",
                )
            }
            // Face values are joined with commas and no spaces. For example, a list of 20, 50 and
            // 100 is shown as "20,50,100".
            MapDetailItemBody(
                title = stringResource(R.string.map_terminal_available_facevalues),
                description = terminal.faceValues?.joinToString(",") ?: "",
            )
        } else {
            // Without cash-out, the header shows the address as its description, and no separate
            // address row follows.
            MapDetailItemHeader(
                title = terminal.name ?: "",
                description = terminal.address ?: "",
                dismissListener,
            )
            if (notWorking) {
                MapDetailItemStatus(
                    MapDetailStatus(
                        message = stringResource(R.string.cash_out_terminal_not_work),
                        messageColor = AlifTheme.colors.warning,
                        icon = R.drawable.ic_map_warning,
                        distance = terminal.distance
                    )
                )
            } else {
                // This status carries no cash check: any terminal not marked inactive is shown as
                // working, with the primary color.
                MapDetailItemStatus(
                    MapDetailStatus(
                        message = stringResource(R.string.map_detail_terminal_work),
                        messageColor = AlifTheme.colors.primary400,
                        icon = R.drawable.ic_success_history_detail,
                        distance = terminal.distance
                    )
                )

            }
            MapDetailItemBody(
                title = stringResource(R.string.map_schedule),
                description = terminal.schedule ?: "",
            )
        }

        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Both terminal layouts share this button, which sends the terminal's coordinates with
            // 0.0 for any missing value.
            CompactOutlineFillWidthBtn(
                text = stringResource(R.string.map_terminal_find)
            ) {
                navigateToMap.invoke(
                    terminal.latitude ?: 0.0,
                    terminal.longitude ?: 0.0,
                )
            }
        }
    }
}
