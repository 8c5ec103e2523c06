/*
 * Shows the receipt for a bus fare payment. ReceiptAttoScreen gets ReceiptViewModel from Hilt,
 * collects its UI state and passes the live State to ReceiptAttoScreenContent. The content reads
 * each field straight from that state, so any new emission from the view model recomposes the
 * card. A launched effect reports the first-transaction event once, then sends an intent back to
 * the view model so the report does not happen again. Navigation goes either up one step or back
 * to the home route.
 */
package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.components.ReceiptInfoItem
import tj.alif.mobi.uzatto.presentation.viewmodels.ReceiptViewModel
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.ReceiptIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.ReceiptUIState

@Composable
fun ReceiptAttoScreen(
    model: ReceiptViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    // Passing the State holder, rather than its value, lets the content read .value itself, so the
    // latest emission is used on each recomposition.
    val state = model.uiState.collectAsState()
    ReceiptAttoScreenContent(state, navController)
    // Tracks the first transaction once and marks it as reported
    LaunchedEffect(state.value.isFirstTransaction.not()) {
        // The guard is needed because the effect also runs on first composition and on every key
        // change, not only when reporting is due.
        if (state.value.isFirstTransaction.not()) {
            AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.FIRST_TRANSACTION)
            model.onEventDispatcher(ReceiptIntent.SetFirstTransaction(true))
        }
    }
}

@Composable
fun ReceiptAttoScreenContent(
    uiState: State<ReceiptUIState>,
    navController: DestinationsNavigator
) {
    // The context is only used for currency formatting in the total row.
    val context = LocalContext.current
    // with(AlifTheme) brings colors and typography into scope for the whole layout.
    with(AlifTheme) {
        // The background comes before the top padding, so the status bar strip gets the same color
        // as the screen.
        Column(
            modifier = Modifier
                .background(colors.backgroundHome)
                .fillMaxSize()
                .padding(top = ConstantsUtils.statusBarPadding.dp)
        ) {
            ProfileAppBarView(
                elevation = 0.dp,
                backgroundColor = colors.backgroundHome,
                title = stringResource(R.string.atto_payForTheBus),
                onBackClick = {
                    navController.navigateUp()
                }
            )
            Spacer(modifier = Modifier.height(36.dp))
            // The outer padding gives a 16dp margin around the card. Clip and background then draw
            // the rounded card, and the inner padding insets its content.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .fillMaxWidth()
                    .background(colors.surface500)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                Image(
                    painter = painterResource(R.drawable.transport),
                    contentDescription = "atto",
                    modifier = Modifier
                        .height(64.dp)
                        .width(72.dp),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // When there is no bitmap, the QR image is left out entirely, and the two spacers
                // around it give a 32dp gap.
                uiState.value.imageBitmap?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "atto",
                        modifier = Modifier.size(170.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The nullable receipt data is read once into a local for the number and fee rows.
                val atto = uiState.value.atto
                Text(
                    "№ " + atto?.qrNumber,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colors.basic500, style = typography.title1
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A missing field shows as an empty description, so the row still renders.
                ReceiptInfoItem(
                    stringResource(R.string.atto_route_number),
                    description = uiState.value.atto?.routeName ?: "",
                    hasDotedLine = true
                )
                ReceiptInfoItem(
                    stringResource(R.string.atto_reg_number),
                    description = uiState.value.atto?.regNumber ?: "",
                    hasDotedLine = true
                )
                ReceiptInfoItem(
                    stringResource(R.string.atto_time),
                    description = uiState.value.date,
                    hasDotedLine = true
                )
                // Only the last row has no dotted separator, and it uses a larger text style. The
                // fee is converted by Utils.diramToSomoni2 and formatted with the UZS currency
                // code.
                ReceiptInfoItem(
                    stringResource(R.string.atto_total_payment), style = typography.title2Medium,
                    description = Utils.currencyFormatter(
                        context,
                        Utils.diramToSomoni2(atto?.fee ?: ""),
                        Currency.UZS.code
                    ),
                    hasDotedLine = false
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // weight(1f) makes this box take all the height left in the column, so with bottom
            // alignment the button sits at the screen's bottom, above the final 12dp spacer.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Pops entries until the "home_screen" route is on top. That route itself is kept
                // (inclusive false), and the removed entries' state is not saved.
                CompactFillWidthBtn(
                    stringResource(R.string.nasia_back_to_home_screen),
                    radius = 16.dp,
                    buttonHeight = 52.dp,
                    onClick = {
                        navController.popBackStack("home_screen", false, false)
                    }
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
