/*
 * Shows a confirmation bottom sheet with a title, a formatted amount, a scrollable list of
 * label/value rows and a confirm button. All of its content comes from the uiState of
 * RequisiteConfirmViewModel, which is collected as Compose state, so every new state value redraws
 * the sheet. The row whose index equals commissionPosition is drawn as a highlighted chip.
 * Pressing the button goes back through the ResultBackNavigator and hands a string result to the
 * previous screen.
 */
package tj.alif.mobi.requisite.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteconfirm.RequisiteConfirmViewModel

@Composable
fun ConfirmRequisiteBottomSheet(
    model: RequisiteConfirmViewModel = hiltViewModel(),
    resultBackNavigator: ResultBackNavigator<String>,
) {
    // collectAsState subscribes to the view model's flow, so every emitted state recomposes the
    // whole column below.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The sheet may take up to 95% of the screen height
    val maxHeight = (configuration.screenHeightDp * 0.95).dp
    // heightIn only caps the height and sets no minimum, so a short list gives a short sheet. A
    // long list is limited by the weighted LazyColumn instead of pushing the button off screen.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(12.dp))

        // A small rounded bar, 36 by 5 dp, drawn at the top of the sheet; CircleShape gives it
        // fully rounded ends.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = CircleShape
                )
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The amount is always formatted with the UZS currency code, whatever the state holds, and
        // Utils.currencyFormatter decides the final text.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = Utils.currencyFormatter(
                context = context,
                amount = state.amount,
                currencyCode = Currency.UZS.code
            ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A 1 dp tall Spacer with a background serves as a full-width divider line between the
        // header and the list.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = AlifTheme.colors.special400,
                    shape = CircleShape
                )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f, fill = false) lets the list take only the height it needs, but never more
        // than what is left once the header and button are placed within maxHeight. For example,
        // on an 800 dp screen the sheet is capped at 760 dp, and any rows beyond that scroll.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
            }
            // Each item is a pair: first is the label and second is the value. A null value is
            // shown as empty text.
            itemsIndexed(
                items = state.items!!.list
            ) { index, item ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.first,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The order of modifiers matters here. The clip comes before the background so the
                // fill has rounded corners, and the padding comes after so the text sits inside
                // the colored area.
                Text(
                    modifier = Modifier
                        .then(
                            if (state.commissionPosition == index) {
                                Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(AlifTheme.colors.primary500)
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                            } else {
                                Modifier
                            }
                        ),
                    text = item.second ?: "",
                    color =
                        if (state.commissionPosition == index) {
                            // The highlighted row's text uses the former color in place of
                            // basic500, drawn on top of the primary500 fill.
                            AlifTheme.colors.former
                        } else {
                            AlifTheme.colors.basic500

                        },
                    style = AlifTheme.typography.subtitle3
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        CompactFillWidthBtn(
            text = stringResource(R.string.profile_email_confirm) + " " + state.resultAmount,
            onClick = {
                resultBackNavigator.navigateBack("")
            },
            buttonHeight = 52.dp
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}
