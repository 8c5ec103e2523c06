/*
 * Lays out the body of an error message: a status icon, a count line, the error text and a single
 * action button in a centered column on the surface background. All text is passed in by the
 * caller, and the only action invokes onConfirm. No state is kept here.
 */
package tj.alif.mobi.core.ui.components.dialogs.uz

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MyIdErrorContent(
    countText: String,
    errorMessage: String,
    btnText: String,
    @DrawableRes icon: Int = R.drawable.ic_status_failed,
    onConfirm: () -> Unit
) {
    // There is only horizontal padding here, so the vertical breathing room comes from the
    // spacers: 32dp at the top and 20dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AlifTheme.colors.surface500)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(32.dp))

        // With no size modifier, the image is shown at the drawable's intrinsic size.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
        )

        Spacer(Modifier.size(12.dp))

        // This text has no fillMaxWidth, so it wraps its content and is centered by the column's
        // alignment, while textAlign only matters once it spans several lines.
        Text(
            text = countText,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.size(12.dp))

        // Filling the width lets TextAlign.Center center every line of a long error message.
        Text(
            text = errorMessage,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(20.dp))

        DefaultButton(text = btnText, onClick = onConfirm)

        Spacer(modifier = Modifier.size(20.dp))
    }
}
