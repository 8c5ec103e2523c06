/*
 * Shows a bottom sheet that lists the payment cards passed in the argument and returns the tapped
 * card to the previous screen through the result navigator. A single shared boolean state opens an
 * info dialog from any card's info action, and the dialog clears it on dismissal. When the
 * argument reports a network connection, a trailing row opens the card-adding screen instead of
 * returning a result.
 */
package tj.alif.mobi.showqr.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.dialogs.DialogTypes
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.CardVerticallyItem
import tj.alif.mobi.core.ui.components.cards.AddCardBottomSheetItem
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PaymentMethodBottomSheet(
    arg: PaymentBottomSheetArg,
    navigator: ResultBackNavigator<CardData>,
    navController: DestinationsNavigator,
) {
    // Remembered across recompositions, so the dialog stays open while the list recomposes. One
    // flag serves every card, so the dialog's text does not depend on which card was tapped.
    val infoDialogState: MutableState<Boolean> = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .wrapContentWidth()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            Text(
                text = stringResource(R.string.payment_method),
                style = AlifTheme.typography.heading5,
                color = AlifTheme.colors.basic500,
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, top = 20.dp)
            )
        }
        // Each card's id is its list key, so ids must be unique within arg.methods, or the lazy
        // list throws.
        items(items = arg.methods, key = { it.id }) { card ->
            val maskedNumber = card.maskedNumber ?: ""
            val cardTypeName = card.cardType ?: ""
            val balance = card.balance ?: ""
            val cardName = card.cardName ?: ""
            val gate = card.gate ?: ""
            // Same value for every card, since it depends only on the profile: a profileId of 6
            // shows the installment balance, while 5 or below hides it.
            val canUseAlifPay = arg.profileId > 5
            // The logo lookup uses the upper-cased type, so "visa" is looked up as "VISA". A
            // missing type falls back to the UZCARD name for the logo, while the displayed type
            // name stays empty.
            val cardType = card.cardType?.uppercase() ?: CardType.UZCARD.name
            val cardLogo = Utils.findLogoCard(cardType)
            // Hands this card back as the sheet's result and navigates back.
            val onItemClick = {
                navigator.navigateBack(card)
            }
            val onInfoClick = {
                infoDialogState.value = true
            }

            CardVerticallyItem(
                balance,
                cardName,
                cardTypeName,
                gate,
                maskedNumber = maskedNumber,
                isShowInstallmentBalance = canUseAlifPay,
                cardIcon = cardLogo,
                onCardSelected = onItemClick,
                installInfoDialogClick = onInfoClick
            )
        }

        item {
            // Without a connection, only the bottom spacing is drawn.
            if (arg.hasNetworkConnection) {
                AddCardBottomSheetItem(
                    backgroundColor = AlifTheme.colors.surface500
                ) {
                    navController.navigate(
                        route = "add_card_screen"
                    )
                }

                // A one-dp divider, indented from the start, drawn under the add-card row.
                Spacer(
                    modifier = Modifier
                        .padding(start = 68.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = AlifTheme.colors.special450)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // Composed outside the list, so the dialog's display does not depend on which list items are
    // currently composed.
    if (infoDialogState.value) {
        InfoDialog(
            title = stringResource(R.string.show_qr_pay_with_alif),
            description = stringResource(R.string.show_qr_pay_with_alif_conditions),
            confirmBtnText = stringResource(R.string.got_it),
            dialogType = DialogTypes.NASIYA,
            onDismissRequest = {
                infoDialogState.value = false
            })
    }
}
