/*
 * Shows a bottom sheet that asks the user to confirm a transfer, built from the UI state of
 * ConfirmTransferViewModel. The title, the amount and the list of label and value rows are read
 * from that state, and the sheet redraws whenever the state flow emits a new value. The row whose
 * position equals commissionIndex is drawn as a highlighted chip. Pressing the button closes the
 * sheet and passes an empty string back to the previous screen as its result.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.viewmodels.confirmtransfer.ConfirmTransferViewModel

/**
 * Registered as a navigation destination with the bottom sheet style, so it opens over the calling
 * screen, and callers get its String result through resultBackNavigator.
 */
@Destination(style = DestinationStyleBottomSheet::class)
@Composable
fun TransferConfirmBottomSheet(
    model: ConfirmTransferViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<String>
) {
    // The state is read through state.value in each use below, so any new emission from uiState
    // recomposes the title, the amount and the list.
    val state = model.uiState.collectAsState()
    val onEventDispatcher = model::onEventDispatcher
    // The Android context is needed only by Utils.currencyFormatter below.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .navigationBarsPadding()
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // Draws a 36 by 5 dp pill in surface300 centred above the title, 12 dp below the top edge.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300, shape = CircleShape
                )
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = state.value.title,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The amount is always formatted with the UZS currency code, whatever the state holds.
        Text(
            text = Utils.currencyFormatter(context, state.value.amount, Currency.UZS.code),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AlifTheme.colors.special400, CircleShape)
        )

        Spacer(modifier = Modifier.height(16.dp))

        LazyColumn {
            // The state's items must be non-null when this sheet composes, or the !! throws. Each
            // entry is a pair of label (first) and value (second). An entry is shown only when its
            // value still has text after trimming, so a null or "  " value hides the whole row.
            itemsIndexed(state.value.items!!.list) { index, pair ->
                if (pair.second?.trim().isNullOrEmpty().not()) {
                    // Each visible row puts its label in the muted basic300 colour above its
                    // value.
                    Column(
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = pair.first,
                            modifier = Modifier.fillMaxWidth(),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3,
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // The highlight compares commissionIndex with the entry's position in the
                        // full list, hidden rows included. For example, with commissionIndex 2 the
                        // third entry gets the primary500 rounded background and former text
                        // colour. If that entry's value is blank, no row is highlighted.
                        Text(
                            text = pair.second ?: "",
                            modifier = Modifier
                                .then(
                                    if (state.value.commissionIndex == index)
                                        Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(
                                                AlifTheme.colors.primary500
                                            )
                                            .padding(horizontal = 8.dp, vertical = 4.dp)
                                    else Modifier
                                ),
                            color = if (state.value.commissionIndex == index)
                                AlifTheme.colors.former else AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(40.dp))

        // Confirmation sends no data back: the caller receives an empty string and has to treat
        // its arrival as the user's approval.
        CompactFillWidthBtn(
            text = stringResource(id = R.string.profile_email_confirm),
            radius = 16.dp,
            buttonHeight = 52.dp,
            onClick = {
                resultBackNavigator.navigateBack("")
            }
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
