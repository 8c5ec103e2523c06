/*
 * Draws a card-offer bottom sheet as a single centred column: an image, a title and a description,
 * then a filled button and a text button stacked at full width. Both buttons only forward the
 * callbacks they are given, so navigation and dismissal stay with the caller. The sheet keeps no
 * state of its own.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * Sheet shown to a user who needs a bank card first: it offers to order one (onNavigate) or to
 * skip (hideBottomSheet). The sheet paints its own rounded background, so the hosting layout can
 * keep a transparent sheet colour.
 */
@Composable
fun HasAlifCardsBottomSheet(
    hideBottomSheet: () -> Unit,
    onNavigate: () -> Unit,
) {
    // The background is applied before the padding, so the rounded surface spans the full width
    // and the 16dp inset applies only to the content. Only the top corners are rounded, so the
    // sheet meets the bottom edge squarely.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AlifTheme.colors.surface500,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_unknown_visa),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        Text(
            text = stringResource(R.string.tips_has_alif_card_title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title2,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.tips_has_alif_card_desc),
            modifier = Modifier.padding(top = 8.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Zero elevation in both the default and pressed states keeps the button flat against the
        // sheet surface.
        Button(
            onClick = onNavigate,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AlifTheme.colors.primary500),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp)
        ) {
            Text(
                text = stringResource(R.string.cards_order),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.subtitle2
            )
        }
        // Uses the same 48dp height and full width as the order button so the two actions line up.
        // It draws no background, only primary-coloured text.
        TextButton(
            onClick = hideBottomSheet,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(48.dp)
        ) {
            Text(
                text = stringResource(R.string.welcome_page_skip),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}
