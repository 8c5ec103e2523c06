/*
 * Shows a bottom sheet that lets the user pick one operation type to filter the history list.
 * PaymentTypeBottomSheet builds the choices with getPaymentsType and draws one PaymentTypeItem per
 * entry. A tap sends the entry's list position back through onItemClick, which stores it in the
 * view model, sends a filter update and the chosen PaymentType to the caller, then closes the
 * sheet. Positions stay meaningful only because getPaymentsType builds the same ordered list each
 * time it gets the same arguments.
 */
package tj.alif.mobi.feature.history.presentation.bottomsheets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.domain.utils.PaymentType
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel
import tj.alif.mobi.feature.tj.history.R

@Composable
fun PaymentTypeBottomSheet(
    filterWithContent: (filterModel: FilterModel) -> Unit,
    paymentTypeSelected: (paymentType: PaymentType) -> Unit,
    closeSheet: () -> Unit,
    viewModel: HistoryListViewModel
) {

    // The Context is read once during composition so the click lambda, which runs outside
    // composition, can still rebuild the localized list.
    val context = LocalContext.current
    var countryCode = ""

    // Order matters here: the index is stored first, then the filter and the chosen type are
    // reported, and only then is the sheet closed.
    val onItemClick: (Int) -> Unit = { index ->
        viewModel.destAccountTypeSelectedIndex = index

        if (viewModel.destAccountTypeSelectedIndex == 0) {
            // Index 0 is the "all" entry added first in getPaymentsType, so choosing it sends a
            // filter with isSelected false and no content.
            filterWithContent(FilterModel(4, isSelected = false))
        } else {
            // The list is rebuilt, and the index still points at the tapped entry because the same
            // builder gets the same arguments; index 3, for example, gives the card-transfer
            // description.
            filterWithContent(FilterModel(4, isSelected = true, content = getPaymentsType(context, countryCode)[index].description))
        }

        paymentTypeSelected(getPaymentsType(context, countryCode)[index])
        closeSheet()
    }

    Card(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp
    ) {
        Column {
            UiUtils.BottomSheetTopCenterLine()

            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            ) {

                Text(
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 12.dp),
                    text = stringResource(id = R.string.history_operation_type),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )

                LazyColumn {
                    // The list is rebuilt on each composition, and itemsIndexed passes each
                    // entry's position, which is the index later looked up in onItemClick.
                    val items = getPaymentsType(context, countryCode)

                    itemsIndexed(items) { index, item ->

                        PaymentTypeItem(
                            item,
                            index,
                            viewModel.destAccountTypeSelectedIndex == index,
                            onItemClick
                        )
                    }
                }
            }
        }

    }
}

/**
 * Draws one option row, with a highlighted background and a check icon only when selected is true;
 * a click reports the row's index rather than the item, so the caller resolves it against its own
 * list.
 */
@Composable
fun PaymentTypeItem(
    paymentType: PaymentType,
    index: Int,
    selected: Boolean,
    onItemClick: (Int) -> Unit
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) AlifTheme.colors.primary400 else Color.Transparent)
            .clickable { onItemClick(index) }
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            Text(
                paymentType.description,
                color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle3
            )

            // The weighted spacer takes the free width, pushing the check icon to the row's end.
            Spacer(Modifier.weight(1f))

            if (selected) {
                Image(
                    painterResource(R.drawable.ic_selected_sheet_item),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                )
            }
        }
    }
}



/**
 * Builds the choices in a fixed order, and that order is relied on because the view model keeps a
 * position, not an entry.
 */
private fun getPaymentsType(context: Context, countryCode: String): List<PaymentType> {
    val paymentTypes = mutableListOf<PaymentType>()

    // The "all" entry comes first with both extra strings empty; onItemClick treats position 0 as
    // clearing the filter.
    paymentTypes.add(PaymentType(context.getString(R.string.history_all), "", ""))

    // Top-up and wallet transfer share "wallet" as their second string and differ only in the
    // third.
    paymentTypes.add(
        PaymentType(
            context.getString(R.string.history_operation_type_top_up),
            "wallet",
            "topup"
        )
    )
    paymentTypes.add(
        PaymentType(
            context.getString(R.string.history_transfer_to_wallet),
            "wallet",
            ""
        )
    )
    paymentTypes.add(PaymentType(context.getString(R.string.transfer_to_card), "card", ""))
    paymentTypes.add(
        PaymentType(
            context.getString(R.string.history_operation_type_payment),
            "service",
            ""
        )
    )

    // The QR entry is added only when countryCode differs from the UZ enum name; since it goes
    // last, earlier positions stay the same whether the list has five entries or six.
    if (countryCode != CountryCode.UZ.name) {
        paymentTypes.add(PaymentType(context.getString(R.string.history_payment_qr), "merchant", ""))
    }

    return paymentTypes
}
