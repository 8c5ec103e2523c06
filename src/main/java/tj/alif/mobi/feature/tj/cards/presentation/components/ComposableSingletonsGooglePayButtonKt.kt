/*
 * Holds two shared row contents for a wallet button. The first is for the not-yet-added state: the
 * add_to label in the theme's former colour with the add icon. The second is for the added state:
 * the added_to_googlepay label in basic300 with the wallet logo. Both use the same layout, so the
 * button only needs to switch which lambda it passes to change state.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsGooglePayButtonKt {

    /**
     * The RowScope receiver lets this lambda be passed directly as a button's content slot. The
     * inner Row wraps its content and adds 10 dp padding on every side.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) =
        {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.add_to),
                    modifier = Modifier,
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.subtitle2,
                )
                // Keeps a fixed 6 dp gap between the label and the icon.
                Spacer(modifier = Modifier.width(6.dp))
                // Color.Unspecified keeps the icon's original drawable colours rather than tinting
                // it with the current content colour.
                Icon(
                    painter = painterResource(R.drawable.ic_add_google_pay),
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
            }
        }

    /**
     * Same layout as lambda_1, so switching between the two changes only the label text, its
     * colour and the icon.
     */
    internal val lambda_2: @Composable (RowScope.() -> Unit) =
        {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.added_to_googlepay),
                    modifier = Modifier,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.subtitle2,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_google_pay),
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
            }
        }
}
