/*
 * Builds the content of a confirmation card: a small rounded bar, an amount heading, an optional
 * cashback block, label/value rows from ConfirmModalCardData and a full-width confirm button. One
 * Column stacks these top to bottom with fixed spacers between them. The composable holds no state
 * of its own and only passes the button click on to onConfirmClick.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * cashback and limit default to empty strings, which keeps the cashback block hidden unless a
 * caller supplies both.
 */
@Composable
fun ConfirmModalCardContent(
    amountTitle: String,
    amount: String,
    items: ConfirmModalCardData,
    buttonText: String,
    cashback: String = "",
    limit: String = "",
    radiusButton: Dp = 8.dp,
    onConfirmClick: () -> Unit
) {
    // navigationBarsPadding comes before background, so the system navigation bar inset stays
    // outside the coloured area and the content sits above it.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, CircleShape)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = amountTitle,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = amount,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3
        )

        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AlifTheme.colors.special400, CircleShape)
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The block shows only when both strings are non-empty and neither is exactly "0". For
        // example, cashback "5" with limit "0" hides it, while "0.00" still counts as a value
        // because only the literal "0" is rejected. limit only gates the block; CashBackBlock
        // receives just cashback.
        if (cashback.isNotNullOrEmpty() && cashback != "0" && limit.isNotNullOrEmpty() && limit != "0") {
            CashBackBlock(cashback)
            Spacer(modifier = Modifier.height(16.dp))
        }

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each pair gives a grey label in first and a darker value in second; items are spaced
            // 16dp apart.
            items(items.list) { pair ->
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = pair.first,
                        modifier = Modifier.fillMaxWidth(),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A null second value is shown as empty text, so the row keeps its label and
                    // spacing.
                    Text(
                        text = pair.second ?: "",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(40.dp))
        // The button has a fixed height of 52dp. Its corner radius comes from radiusButton, which
        // defaults to 8dp.
        CompactFillWidthBtn(
            buttonText,
            radius = radiusButton,
            buttonHeight = 52.dp,
            onClick = { onConfirmClick() }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
