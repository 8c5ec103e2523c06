/*
 * Renders a rounded card-details block: a header row with a title and a show/hide toggle label,
 * then the masked card number with a copy action, then the date. Visibility is driven entirely by
 * the caller through isShowCard and showCardNumber. The copy action hands the full card number to
 * CopyToClipBoard, which places it on the system clipboard.
 */
package tj.alif.mobi.cards.presentation.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.cards.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardRequisitesSection(
    maskNumber: String = "",
    date: String = "",
    isShowCard: Boolean = false,
    showCardNumber: () -> Unit,
    onclick: () -> Unit = {},
    cardNumber: String = "",
) {
    // Read during composition because composition locals such as LocalContext cannot be read
    // inside the non-composable click lambda below.
    val context = LocalContext.current
    // Picks the label from the current flag, for example isShowCard = true gives the hide string
    // and false gives the show string.
    val title = stringResource(
        if (isShowCard) R.string.cash_out_terminals_hide else R.string.cash_out_terminals_show
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.background)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.card_visa_details_title),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle2
            )
            // Tapping only calls showCardNumber; isShowCard is never changed here, so this label
            // flips only when the caller recomposes with a new value.
            Text(
                text = title,
                modifier = Modifier
                    .clickable { showCardNumber() },
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2
            )
        }
        Spacer(Modifier.height(8.dp))
        // Displays maskNumber but copies cardNumber, so the clipboard receives the full number.
        // The copy runs before onclick, so the clip is already set when the callback fires.
        CardNumberItem(modifier = Modifier,
            text = maskNumber,
            iconId = R.drawable.ic_copy_icon,
            enabled = true,
            onClick = {
                CopyToClipBoard(context, cardNumber)
                onclick()
            })
        Spacer(Modifier.height(8.dp))
        DateItem(date)
    }
}

fun CopyToClipBoard(context: Context, card: String) {
    val clipboard = context.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager
    // The first argument is the clip's user-visible label, not part of the copied text.
    val clip = ClipData.newPlainText(
        "text", card
    )
    // Replaces whatever clip was previously on the system clipboard.
    clipboard.setPrimaryClip(clip)
}
