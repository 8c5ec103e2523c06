/*
 * Holds a composable lambda that draws the localized payment string as one centered label, using
 * the app theme's former color and subtitle2 style.
 */
package tj.alif.mobi.profile.testContact

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R

@Suppress("ktlint:standard:function-naming")
val PayMobileItemPaymentLabel: @Composable (() -> Unit) =
    @Composable {
        // The height is fixed at 20 dp instead of being measured from the text, so a larger font
        // scale does not make the label taller.
        Text(
            text =
                stringResource(
                    id = R.string.payment,
                ),
            modifier =
                Modifier.height(
                    20.dp,
                ),
            color =
                tj.alif.mobi.core.ui.theme.AlifTheme.colors.former,
            textAlign =
                TextAlign.Center,
            style =
                tj.alif.mobi.core.ui.theme.AlifTheme.typography.subtitle2,
        )
    }
