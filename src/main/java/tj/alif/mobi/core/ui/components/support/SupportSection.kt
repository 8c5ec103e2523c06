/*
 * Renders a rounded support card with a centred working-hours caption above three evenly spaced
 * contact actions: call, online chat and Telegram. Each action is a circular icon button over a
 * text label. The button and the column that wraps it both invoke the same caller-supplied lambda,
 * so tapping either the icon or the label has the same effect. The composable holds no state
 * beyond remembered interaction sources, and all behaviour comes from the three callbacks passed
 * in.
 */
package tj.alif.mobi.core.ui.components.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Each listener takes no arguments and is attached to two tap targets, so the caller receives the
 * same call from the button or its label area.
 */
@Composable
fun SupportSection(
    onCallClickListener: () -> Unit,
    onChatClickListener: () -> Unit,
    onTelegramClickListener: () -> Unit,
) {
    // The 16 dp padding sits outside the card background, leaving a margin around the coloured
    // card.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The rounded shape affects only the drawn background and does not clip the children,
        // which are centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AlifTheme.colors.surface400, shape = RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bottom padding is zero because the action row below supplies its own 12 dp top
            // gap.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                text = stringResource(id = R.string.support_uz_working_hours),
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
            )
            // SpaceEvenly puts equal gaps before, between and after the three columns. For
            // example, a 300 dp row holding three 60 dp columns gets four 30 dp gaps. Top
            // alignment starts the buttons at the same height even if a label wraps to more lines.
            // The 16 dp bottom padding closes the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Passing indication = null removes the ripple from the wider column area, leaving
                // the Button's own ripple. The remembered interaction source keeps one stable
                // instance per column across recompositions.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCallClickListener,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A 26 dp corner radius is half of the 52 dp side, which makes the button a
                    // circle. Zero content padding keeps the default button padding from crowding
                    // the icon. The colour argument sets the button's background to primary500.
                    Button(
                        modifier = Modifier.size(52.dp),
                        onClick = onCallClickListener,
                        shape = RoundedCornerShape(26.dp),
                        colors = ButtonDefaults.textButtonColors(AlifTheme.colors.primary500),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // A null content description treats the icon as decorative, since the
                        // label below names the action.
                        Icon(painter = painterResource(id = R.drawable.ic_call), contentDescription = null)
                    }
                    // The 8 dp top padding separates the label from the circular button.
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.call),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                    )
                }
                // Follows the same button-and-label layout as the call action, wired to the chat
                // callback.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onChatClickListener,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Button(
                        modifier = Modifier.size(52.dp),
                        onClick = onChatClickListener,
                        shape = RoundedCornerShape(26.dp),
                        colors = ButtonDefaults.textButtonColors(AlifTheme.colors.primary500),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(painter = painterResource(id = R.drawable.ic_message), contentDescription = null)
                    }
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.support_online_chat),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                    )
                }
                // Follows the same layout again for Telegram, wired to its own callback.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onTelegramClickListener,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Button(
                        modifier = Modifier.size(52.dp),
                        onClick = onTelegramClickListener,
                        shape = RoundedCornerShape(26.dp),
                        colors = ButtonDefaults.textButtonColors(AlifTheme.colors.primary500),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(painter = painterResource(id = R.drawable.ic_telegram), contentDescription = null)
                    }
                    // This final label uses the shared body3 style and basic500 colour, so all
                    // three labels look alike.
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.support_telegram),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
