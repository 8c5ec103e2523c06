/*
 * Builds the content of a bottom sheet with two actions, transfer and payment. Each action closes
 * the sheet, leaves the cards list and opens its own screen. A centered column stacks a handle
 * bar, a title and two CashCardBottomSheetItem rows, and each row's click lambda drives the
 * DestinationsNavigator in a fixed order.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.cards.CashCardBottomSheetItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CashCardBottomSheet(navigator: DestinationsNavigator) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // A small rounded bar at the top of the sheet, shaped by CircleShape, that acts as the
        // handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, CircleShape),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.card_cashback),
            color = AlifTheme.colors.basic500,
            modifier = Modifier.fillMaxWidth(),
            style = AlifTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.height(30.dp))
        CashCardBottomSheetItem(
            stringResource(R.string.transfer_money),
            R.drawable.ic_to_right,
        ) {
            // The sheet is popped first, so the route-based pop below runs against the screens
            // under it.
            navigator.popBackStack() // bottomSheet
            // The pop is inclusive with state saved, so cards_list_screen itself is removed before
            // the transfer screen is pushed.
            navigator.popBackStack("cards_list_screen", true, true)
                navigator.navigate("start_transfer_screen")
        }
        Spacer(modifier = Modifier.height(20.dp))
        CashCardBottomSheetItem(
            stringResource(R.string.payment)
        ) {
            navigator.popBackStack() // bottomSheet
            navigator.popBackStack("cards_list_screen", true, true)
            // Unlike transfer, payment navigation is single-top and restores saved state. It also
            // pops up to home_screen, keeping home_screen and saving the state of the screens
            // removed above it.
            navigator.navigate("start_payment_screen"){
                launchSingleTop = true
                restoreState = true

                popUpTo("home_screen") {
                    saveState = true
                }
            }
        }
        Spacer(modifier = Modifier.height(34.dp))
    }
}
