/*
 * Renders a support panel: a centred heading above a row of three contact options, each a round
 * button with a label beneath it. The composable keeps no state of its own; each option only
 * forwards taps to one of the three callbacks the caller passes in. Each option is wired twice,
 * through its button and through the column around it, so tapping either the circle or the label
 * runs the same callback.
 */
package tj.alif.mobi.installment.presentation.screens.main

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Stateless, so it recomposes only when the callbacks or the theme values it reads change; the
 * caller decides what each tap does.
 */
@Composable
fun SupportSection(
    onCallClickListener: () -> Unit,
    onChatClickListener: () -> Unit,
    onTelegramClickListener: () -> Unit
) {

    // Fills the width and paints the surface colour, so the panel forms one band whatever the
    // parent's own background is.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The bottom padding is zero because the row below adds its own 12dp top gap; a bottom
        // value here would widen the space between heading and buttons.
        Text(
            text = stringResource(R.string.support_need),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 16.dp, 16.dp, 0.dp),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )

        // SpaceEvenly gives equal gaps around and between the three columns. Top alignment keeps
        // the circles level even when one label wraps to more lines than the others.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp, top = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            // indication is null, so tapping the label area shows no ripple. The button inside
            // keeps its own feedback. The remembered interaction source belongs to this call site,
            // so each of the three columns keeps its own.
            Column(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCallClickListener
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 26dp corner radius on a 52dp square is half the side, which makes the button a
                // full circle. Zero content padding stops the default button padding from
                // shrinking the room left for the icon.
                Button(
                    onClick = onCallClickListener,
                    modifier = Modifier
                        .size(52.dp),
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults
                        .textButtonColors(
                            backgroundColor = AlifTheme.colors.primary500
                        ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Color.Unspecified leaves the drawable's own colours as they are instead of
                    // tinting it with the button's content colour.
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = Color.Unspecified
                    )
                }
                // The 8dp top padding sets the gap between the circle and its label; the body3
                // style sets the label smaller than the heading's body2.
                Text(
                    text = stringResource(R.string.call),
                    modifier = Modifier.padding(top = 8.dp),
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )
            }

            // Same layout as the call option, with both the column and the button routed to
            // onChatClickListener.
            Column(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onChatClickListener
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the same size, shape and colours as the call button, so any change to one
                // should be made in all three.
                Button(
                    onClick = onChatClickListener,
                    modifier = Modifier
                        .size(52.dp),
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults
                        .textButtonColors(
                            backgroundColor = AlifTheme.colors.primary500
                        ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = Color.Unspecified
                    )
                }
                // The label text comes from string resources, so its length can vary by locale;
                // that is why the row aligns its columns to the top.
                Text(
                    text = stringResource(R.string.support_online_chat),
                    modifier = Modifier.padding(top = 8.dp),
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )
            }

            // Same layout as the other two options, with both the column and the button routed to
            // onTelegramClickListener.
            Column(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onTelegramClickListener
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button's onClick repeats the column's handler, so a tap on the circle runs
                // the callback once through the button.
                Button(
                    onClick = onTelegramClickListener,
                    modifier = Modifier
                        .size(52.dp),
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults
                        .textButtonColors(
                            backgroundColor = AlifTheme.colors.primary500
                        ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = Color.Unspecified
                    )
                }
                // This is the last label in the row; SpaceEvenly leaves the same outer margin
                // after it as before the first option.
                Text(
                    text = stringResource(R.string.support_telegram),
                    modifier = Modifier.padding(top = 8.dp),
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
