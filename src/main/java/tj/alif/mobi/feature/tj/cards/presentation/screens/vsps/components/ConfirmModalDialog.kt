/*
 * Renders a centred confirmation card with an info icon in a coloured circle, an optional title, a
 * subtitle and one full-width button. The caller supplies the colours and texts, and the button
 * click is passed straight back through onClick.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer

import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

@Composable
internal fun ConfirmModalDialog(
    title: String,
    subtitle: String,
    buttonText: String,
    iconColor: Color,
    iconBackgroundColor: Color,
    onClick: () -> Unit
) {
    // The navigation bar padding comes first in the chain, so the rounded surface starts above the
    // system bar inset. The background is drawn before the inner 24dp padding, so the surface
    // colour also fills that padding.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .background(
                color = AlifTheme.colors.surface500,
                shape = RoundedCornerShape(16.dp)
            )
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The clip comes before the background, so the fill is circular. The 16dp padding sits
        // inside it, so the 40dp icon ends up in a 72dp circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(iconBackgroundColor)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The empty content description gives the icon no spoken label.
            Icon(
                painter = painterResource(R.drawable.info_outline),
                contentDescription = "",
                modifier = Modifier.size(40.dp),
                tint = iconColor
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // An empty title drops both the title text and its 8dp spacer, so the subtitle then sits
        // 16dp below the icon. The subtitle is always drawn, even when it is empty.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )

            Spacer(modifier = Modifier.height(8.dp))
        }


        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3
        )

        Spacer(modifier = Modifier.height(32.dp))

        CompactFillWidthBtn(
            text = buttonText,
            radius = 15.dp,
            onClick = { onClick() },
            buttonHeight = 52.dp
        )
    }
}
