/*
 * Draws one transaction row: an icon, a description and a signed, colored amount. IconsSection
 * picks the icon from the payload's image and operation fields. The description takes the spare
 * width and the amount sits at the right edge. The sign and color both come from comparing
 * transactionType with INCOME's type. isHistory only changes the corner shape of the row.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun HistoryItem(
    historyPayload: HistoryPayload,
    iconUrl: String = "",
    isHistory: Boolean,
    authToken: String = ""
) {

    val context = LocalContext.current
    val amount = historyPayload.amount.toCurrencyFormat()
    val currency = historyPayload.amountCurrency

    val amountCurrency = "$amount $currency"
    // Any transactionType other than the INCOME code, including an unrecognised one, is shown as
    // an outgoing "-" amount.
    val transactionSign = if (historyPayload.transactionType == TransactionType.INCOME.type) "+" else "-"
    val amountWithCurrency = "$transactionSign$amountCurrency"
    // The color is taken from the sign just built, so an INCOME payload gets primary500 and every
    // other payload gets basic500.
    val color = if (amountWithCurrency.startsWith('+')) AlifTheme.colors.primary500 else AlifTheme.colors.basic500

    // With isHistory the row gets 16dp rounding on its bottom corners only; otherwise
    // RoundedCornerShape(0) leaves all corners square.
    val cardShape = if (isHistory) RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 16.dp,
        bottomStart = 16.dp
    ) else RoundedCornerShape(0)

    // clip is applied before background so the fill stays inside the rounded shape. padding comes
    // after both, so it insets the content rather than shrinking the painted background.
    Row(
        Modifier
            .clip(cardShape)
            .background(AlifTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconsSection(
            img = historyPayload.img,
            iconUrl = iconUrl,
            operationType = historyPayload.operationType,
            destAccountType = historyPayload.destAccountType,
            source = historyPayload.source,
            authToken = authToken
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the description all the width left after the icon, both spacers and the
        // amount. A long description then wraps to at most two lines instead of pushing the amount
        // out of the row.
        Text(
            text = historyPayload.description,
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500,
            maxLines = 2,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = amountWithCurrency,
            color = color,
            style = AlifTheme.typography.body1
        )
    }

}
