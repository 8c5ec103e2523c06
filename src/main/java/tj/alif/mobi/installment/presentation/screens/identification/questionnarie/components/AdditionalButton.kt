/*
 * Draws a tappable row made of an icon, an 8dp gap and a label. The row sits on a rounded
 * background in the given colour and runs onClick when tapped.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** A secondary action of the identification forms: an icon and a label on a tinted, rounded background. */
@Composable
fun AdditionalButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    animSpecColor: Color = AlifTheme.colors.primary400,
    animSpecTextStyle: TextStyle = AlifTheme.typography.body1,
    iconColor: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so any outer padding it adds stays outside the tint. The
    // clickable area covers the rounded background, and the 16dp padding is inside that tapped
    // area.
    Row(
        modifier.background(animSpecColor, RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label carries the meaning, so the icon has no content description and is skipped by
        // screen readers.
        Icon(painterResource(icon), contentDescription = null, tint = iconColor)
        Spacer(Modifier.size(8.dp))
        // The label colour is fixed to primary500. iconColor only tints the icon, and
        // animSpecColor only fills the background.
        Text(text, color = AlifTheme.colors.primary500, style = animSpecTextStyle)
    }
}
