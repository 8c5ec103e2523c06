/*
 * Shows the empty state for auto payments: a circular icon, a bold headline and a dimmer
 * explanatory line, centred in a full-width column, then a full-width text-style button. The
 * composable keeps no state, and its one behaviour is the button, which passes each tap to the
 * caller's autoPaymentInfoClick, so the caller decides what opens next. Spacers of 12, 8 and 28 dp
 * set the vertical gaps, with the widest gap separating the text block from the action.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.favorites.R as FavoritesR

@Composable
internal fun AutoPaymentsEmpty(
    autoPaymentInfoClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip is the outermost modifier, so the circle is cut from the whole box, including
        // the 20 dp padding, and the icon is drawn inside that padded circle; the null description
        // keeps screen readers from announcing it.
        Image(
            painter = painterResource(id = FavoritesR.drawable.ic_auto_payment),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .wrapContentSize()
                .padding(20.dp)
        )

        Spacer(Modifier.height(12.dp))
        // This headline's string comes from the core resource set, while the line below uses the
        // favorites feature's resources, so both modules must define their ids.
        Text(
            text = stringResource(R.string.autopayments_not_found),
            modifier = Modifier.wrapContentSize(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )

        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(FavoritesR.string.autopayments_not_found_title),
            modifier = Modifier.wrapContentSize(),
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )

        Spacer(Modifier.height(28.dp))
        // Zero elevation and a transparent background in both enabled and disabled states make the
        // button look like a coloured text link, while it still keeps a 52 dp touch height.
        Button(
            onClick = { autoPaymentInfoClick() },
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth(),
            elevation = ButtonDefaults.zeroElevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = AlifTheme.colors.primary500,
                disabledBackgroundColor = Color.Transparent
            ),
        ) {
            // The label is a literal in code rather than a string resource, so it does not follow
            // the app's localisation.
            Text(
                text = "+ то db",
                style = AlifTheme.typography.title2,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
            )
        }
    }
}
