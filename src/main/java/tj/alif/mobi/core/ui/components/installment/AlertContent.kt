/*
 * Shows an alert card inside a rounded, tinted panel: a header that is either an image or a title
 * line, a description, and one confirm button. The caller supplies the texts, the styling and the
 * click action. The function holds no state of its own.
 */
package tj.alif.mobi.core.ui.components.installment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Every style, colour and alignment argument defaults to an AlifTheme value, so callers only need
 * to pass desc, confirmText and onClick.
 */
@Composable
fun AlertContent(
    icon: Int? = null,
    title: String = "",
    desc: String,
    confirmText: String,
    titleStyle: TextStyle = AlifTheme.typography.subtitle2,
    titleColor: Color = AlifTheme.colors.error,
    titleAlign: TextAlign = TextAlign.Start,
    descStyle: TextStyle = AlifTheme.typography.subtitle1,
    descAlign: TextAlign = TextAlign.Center,
    confirmBtnColor: Color = AlifTheme.colors.primary500,
    contentBackgroundColor: Color = AlifTheme.colors.surface500,
    desSpacer: Dp = 16.dp,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The first padding is an outer margin outside the clipped
    // background, and the last padding insets the content inside it. Swapping them would let the
    // background fill the margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(contentBackgroundColor)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon, when given, takes the place of the title
        if (icon != null) {
            // icon is treated as a drawable resource id for painterResource.
            Image(
                painter = painterResource(icon),
                contentDescription = "myIdIcon",
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            // With neither an icon nor a title, this Text is empty, but the spacer below still
            // appears.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = titleColor,
                textAlign = titleAlign,
                style = titleStyle
            )
        }

        // desSpacer only sets the gap between the header and the description. The gap above the
        // button is fixed at 16dp.
        Spacer(Modifier.size(desSpacer))

        // The description colour is always basic500 and cannot be set by the caller.
        Text(
            text = desc,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = descAlign,
            style = descStyle
        )

        Spacer(Modifier.size(16.dp))

        // onClick is invoked on each button press.
        DefaultButton(
            text = confirmText,
            onClick = { onClick() },
            backgroundColor = confirmBtnColor,
            style = AlifTheme.typography.body1
        )
    }
}
