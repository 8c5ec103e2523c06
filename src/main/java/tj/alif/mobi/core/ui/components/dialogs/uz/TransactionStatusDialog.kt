/*
 * Renders a rounded status card with its contents stacked and centred: a circular badge holding
 * caller-supplied icon content on a tinted background, a title, a description, an optional extra
 * message and a full-width button. The card has no state of its own. The only action, the button
 * click, goes to the caller through onClick, so the caller decides how the card is hosted and
 * dismissed.
 */
package tj.alif.mobi.core.ui.components.dialogs.uz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * btnText is a string resource id resolved with stringResource, not literal text. The icon lambda
 * runs in BoxScope, so it can use alignment modifiers inside the badge.
 */
@Composable
fun TransactionStatusDialogContent(
    title: String,
    description: String,
    message: String = "",
    backColor: Color = AlifTheme.colors.note,
    icon: @Composable BoxScope.() -> Unit,
    btnText: Int = R.string.got_it,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AlifTheme.colors.background, shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // RoundedCornerShape(50) means 50 percent corners, which turns the 72dp square into a
        // circle; contentAlignment centres the icon in it.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(color = backColor, shape = RoundedCornerShape(50)),
            contentAlignment = Alignment.Center,
            content = icon
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.subtitle3,
            textAlign = TextAlign.Center
        )

        // With an empty message, which is the default, both this text and its 20dp spacer are
        // skipped, so no extra gap appears below the description.
        if (message.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle3,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Padding comes after fillMaxWidth, so the button spans the card width minus 16dp on each
        // side.
        DefaultButton(
            text = stringResource(btnText),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onClick,
        )
        // This closing 16dp spacer matches the one at the top, keeping the card's vertical margins
        // even.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
