/*
 * Renders a card detail screen's action menu as a vertical list of tappable rows, choosing one
 * fixed list from card-type flags. CardContentComponent tests masterCardAlif, then visaAlifCard,
 * then checkAlifCardBySolar, and builds the first matching list out of CardContentItem rows. Each
 * row only passes a CardsDetailIntent to navigationDispatcher when tapped. No state is kept here:
 * the caller owns the flags and the dispatcher, and any navigation happens on the caller's side. A
 * divider sets the final block or delete row apart from the everyday actions above it.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

/**
 * Draws one list of rows, chosen by the first true flag among masterCardAlif, visaAlifCard and
 * checkAlifCardBySolar. Every row hands navigationDispatcher a distinct CardsDetailIntent, so the
 * caller's handler decides what each tap does. Painters and strings are resolved during
 * composition, so a resource or locale change is picked up on recomposition.
 */
@Composable
fun CardContentComponent(
    checkAlifCardBySolar: Boolean,
    visaAlifCard: Boolean,
    masterCardAlif: Boolean,
    otherCard: Boolean,
    navigationDispatcher: (CardsDetailIntent) -> Unit,
) {
    // A bare Modifier adds no size, so the caller's constraints set the width, and each row's
    // fillMaxWidth stretches to that width.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Flags are tested in order and only one branch runs. With masterCardAlif and visaAlifCard
        // both true, the first branch wins and no VSPS row appears. The rows are laid out top to
        // bottom in the order they are called, so reordering calls reorders the menu.
        if (masterCardAlif) {

            // This row and the next appear only for the MasterCard, Visa and checkAlifCardBySolar
            // lists, and the fallback list further down leaves out top-up.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_plus),
                title = stringResource(id = R.string.card_top_up),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTopUpCard) })

            CardContentItem(
                icon = painterResource(id = R.drawable.credit_card_new),
                title = stringResource(id = R.string.card_pay_or_transfer),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenMakePayment) })

            // The requisitions row exists only in the MasterCard and Visa lists, and the
            // checkAlifCardBySolar list skips it.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_doc_green),
                title = stringResource(id = R.string.card_visa_details_title),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRequisitions) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_edit_green),
                title = stringResource(id = R.string.rename),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenRenameCard) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_arrow_forward),
                title = stringResource(id = R.string.transfer_money),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTransferMoney) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_history_green),
                title = stringResource(id = R.string.cards_operation_history),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardHistory) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_lock_with_dot),
                title = stringResource(id = R.string.cards_change_pin),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardChangePin) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_settings),
                title = stringResource(id = R.string.card_detail_restrictions),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRestrictions) })

            // The 16dp horizontal inset matches the 16dp row padding, so the line starts level
            // with the row icons instead of the screen edge.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.special400,
                thickness = 1.dp
            )

            // Passing the theme's error colour overrides the default primary500 tint, marking this
            // as the destructive action. It is the only row below the divider in this list.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_baseline_not_interested_24),
                title = stringResource(id = R.string.cards_block),
                tint = AlifTheme.colors.error,
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenBlockCard) })

        } else if (visaAlifCard) {

            // Same rows in the same order as the MasterCard list, plus a VSPS row before the
            // divider. A change to the shared rows has to be made in every branch, because each
            // list repeats its own calls.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_plus),
                title = stringResource(id = R.string.card_top_up),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTopUpCard) })

            CardContentItem(
                icon = painterResource(id = R.drawable.credit_card_new),
                title = stringResource(id = R.string.card_pay_or_transfer),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenMakePayment) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_doc_green),
                title = stringResource(id = R.string.card_visa_details_title),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRequisitions) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_edit_green),
                title = stringResource(id = R.string.rename),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenRenameCard) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_arrow_forward),
                title = stringResource(id = R.string.transfer_money),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTransferMoney) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_history_green),
                title = stringResource(id = R.string.cards_operation_history),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardHistory) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_lock_with_dot),
                title = stringResource(id = R.string.cards_change_pin),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardChangePin) })

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_settings),
                title = stringResource(id = R.string.card_detail_restrictions),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRestrictions) })

            // Only the Visa list offers OpenVSPS. It sits after restrictions and before the
            // divider.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_vsps),
                title = stringResource(id = R.string.vsps),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenVSPS) })

            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.special400,
                thickness = 1.dp
            )

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_baseline_not_interested_24),
                title = stringResource(id = R.string.cards_block),
                tint = AlifTheme.colors.error,
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenBlockCard) })
        } else if (checkAlifCardBySolar) {

            // This list keeps top-up and PIN change but drops the requisitions row. Compared with
            // the MasterCard list it has seven rows above the divider instead of eight.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_plus),
                title = stringResource(id = R.string.card_top_up),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTopUpCard) })

            CardContentItem(
                icon = painterResource(id = R.drawable.credit_card_new),
                title = stringResource(id = R.string.card_pay_or_transfer),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenMakePayment) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_edit_green),
                title = stringResource(id = R.string.rename),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenRenameCard) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_arrow_forward),
                title = stringResource(id = R.string.transfer_money),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTransferMoney) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_history_green),
                title = stringResource(id = R.string.cards_operation_history),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardHistory) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_lock_with_dot),
                title = stringResource(id = R.string.cards_change_pin),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardChangePin) })
            // Uses R.string.restrictions rather than R.string.card_detail_restrictions, so the
            // label can differ from the MasterCard and Visa lists even though the intent is the
            // same.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_settings),
                title = stringResource(id = R.string.restrictions),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRestrictions) })

            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.special400,
                thickness = 1.dp
            )

            CardContentItem(
                icon = painterResource(id = R.drawable.ic_baseline_not_interested_24),
                title = stringResource(id = R.string.cards_block),
                tint = AlifTheme.colors.error,
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenBlockCard) })
        } else if (!checkAlifCardBySolar) {
            // Reached whenever masterCardAlif, visaAlifCard and checkAlifCardBySolar are all
            // false. This list has no top-up, requisitions or PIN change rows, just five actions
            // above the divider.
            CardContentItem(
                icon = painterResource(id = R.drawable.credit_card_new),
                title = stringResource(id = R.string.card_pay_or_transfer),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenMakePayment) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_edit_green),
                title = stringResource(id = R.string.rename),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenRenameCard) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_arrow_forward),
                title = stringResource(id = R.string.transfer_money),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTransferMoney) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_history_green),
                title = stringResource(id = R.string.cards_operation_history),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardHistory) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_settings),
                title = stringResource(id = R.string.restrictions),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRestrictions) })

            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.special400,
                thickness = 1.dp
            )

            // Reuses the block icon and error tint, but the label and intent are delete and
            // OpenDeleteCard. This list removes the card rather than blocking it.
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_baseline_not_interested_24),
                title = stringResource(id = R.string.delete),
                tint = AlifTheme.colors.error,
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenDeleteCard) })
        } else if (otherCard) {
            CardContentItem(
                icon = painterResource(id = R.drawable.credit_card_new),
                title = stringResource(id = R.string.card_pay_or_transfer),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenMakePayment) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_edit_green),
                title = stringResource(id = R.string.rename),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenRenameCard) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_arrow_forward),
                title = stringResource(id = R.string.transfer_money),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenTransferMoney) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_history_green),
                title = stringResource(id = R.string.cards_operation_history),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardHistory) })
            CardContentItem(
                icon = painterResource(id = R.drawable.ic_settings),
                title = stringResource(id = R.string.restrictions),
                navigateToListener = { navigationDispatcher(CardsDetailIntent.OpenCardRestrictions) })
        }
    }
}

/**
 * One full-width menu row. Tapping anywhere on it runs navigateToListener, which defaults to a
 * no-op, so a row without a listener still shows the click ripple but does nothing. The default
 * tint uses AlifTheme.colors.primary500, and callers pass the theme's error colour for destructive
 * rows.
 */
@Composable
fun CardContentItem(
    icon: Painter,
    title: String,
    tint: Color = AlifTheme.colors.primary500,
    navigateToListener: () -> Unit = {},
) {
    // The clickable sits on the outer row, outside the padding, so the whole padded area, and not
    // just the icon and text, is the touch target. Because clickable merges its children's
    // semantics, accessibility services read the row as one button labelled by its text.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { navigateToListener() }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The inner row carries the 16dp padding on all sides, which gives a 24dp icon a 56dp row
        // height when the title fits on one line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Setting contentDescription to null keeps the icon decorative, so the title text
            // alone describes the row. The tint parameter recolours the painter.
            Icon(
                painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint
            )
            // The row aligns children to the top, but this text centres itself vertically, so a
            // single line sits level with the 24dp icon. A wrapped title instead grows the row,
            // and the icon stays pinned at the top. The 12dp horizontal padding sets the gap after
            // the icon and keeps the same space at the end.
            Text(text = title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 12.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3)
        }
    }
}
