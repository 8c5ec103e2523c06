/*
 * Draws a support block: a centered prompt text above a row of three support entries (call, online
 * chat and Telegram), each tied to its own callback from the caller. The composable holds no state
 * and uses theme colors and typography.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq

import tj.alif.mobi.feature.uz.history.presentation.ui.component.SupportItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * The three click lambdas are required and passed straight through, so the caller decides what
 * each entry does. Passing any modifier replaces the default fillMaxWidth, so the caller must then
 * set the width itself.
 */
@Composable
fun SupportSection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    background: Color = AlifTheme.colors.surface500,
    onCallClickListener: () -> Unit,
    onChatClickListener: () -> Unit,
    onTelegramClickListener: () -> Unit
) {

    // The background is appended after the caller's modifier, so any padding the caller adds lies
    // outside the painted area.
    Column(
        modifier = modifier.background(background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.support_need),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )

        // SpaceEvenly gives equal gaps between the three entries and at both edges. Top alignment
        // lines up entries of different heights at their tops.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The order of these three calls fixes the left-to-right order of the entries.
            SupportItem(
                label = stringResource(R.string.call),
                icon = R.drawable.ic_phone,
                click = onCallClickListener
            )

            SupportItem(
                label = stringResource(R.string.support_online_chat),
                icon = R.drawable.ic_chat,
                click = onChatClickListener
            )

            SupportItem(
                label = stringResource(R.string.support_telegram),
                icon = R.drawable.ic_telegram_last,
                click = onTelegramClickListener
            )
        }
    }
}
