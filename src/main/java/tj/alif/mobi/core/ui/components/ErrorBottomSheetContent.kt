/*
 * Lays out a bottom sheet's error as one centred column: a 72 dp picture, the title, the
 * explanation in the lighter basic300 colour, a 24 dp gap, and then DefaultButton, which calls
 * onClick when tapped.
 */
package tj.alif.mobi.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/** A bottom sheet's error: its picture, title, explanation and the one button that acts on it. */
@Composable
fun ErrorBottomSheetContent(@DrawableRes image: Int, title: String, subText: String, buttonText: String, onClick: () -> Unit) {
    // 16 dp padding on every side. Children are centred across the width, and both texts also
    // centre their own lines, so wrapped text stays centred.
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // With a null contentDescription, screen readers skip the picture; the two texts below
        // carry the message.
        Image(painterResource(image), contentDescription = null, modifier = Modifier.size(72.dp))
        Text(title, Modifier.padding(top = 16.dp), color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle1, textAlign = TextAlign.Center)
        Text(subText, Modifier.padding(top = 8.dp), color = AlifTheme.colors.basic300, style = AlifTheme.typography.body2, textAlign = TextAlign.Center)
        Spacer(Modifier.size(24.dp))
        DefaultButton(text = buttonText, onClick = onClick)
    }
}
