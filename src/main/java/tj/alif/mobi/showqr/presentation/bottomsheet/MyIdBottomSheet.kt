/*
 * Shows a bottom sheet that asks the user how to identify for a payment and returns the choice to
 * the caller as a BmlIdentificationType. The icon and all text arrive as resource ids, and the
 * isMyId flag decides both how the icon is laid out and which type the confirm button sends back.
 * The sheet keeps no state of its own, and its only output is the value handed to
 * ResultBackNavigator, which also closes the sheet.
 */
package tj.alif.mobi.showqr.presentation.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.SecondaryButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.data.model.BmlIdentificationType

@Destination
@Composable
fun MyIdBottomSheet(
    navigator: ResultBackNavigator<BmlIdentificationType>,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes desc: Int,
    @StringRes confirmText: Int,
    @StringRes dismissText: Int,
    isMyId: Boolean
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(color = AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This fixed gap sits above the icon and is matched by the 40dp bottom padding on the
        // dismiss button at the lower edge of the sheet.
        Spacer(Modifier.height(32.dp))
        // When isMyId is true, the icon is drawn full width as a banner. Otherwise it is a 32dp
        // image centred in a 64dp circle in the primary colour.
        if (isMyId)
            Image(
                painter = painterResource(id = icon),
                contentDescription = "myIdIcon",
                modifier = Modifier.fillMaxWidth()
            )
        else {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(color = AlifTheme.colors.primary400, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "myIdIcon",
                    modifier = Modifier.size(32.dp)
                )
            }
        }
        Text(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                ),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )

        Text(
            text = stringResource(desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3,
        )

        // Confirm turns the flag into a result, sending MY_ID when isMyId is true and INFO when it
        // is false, so one sheet serves both ways of identifying.
        DefaultButton(
            text = stringResource(confirmText),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
            ), onClick = {
            val type =
                if (isMyId) BmlIdentificationType.MY_ID else BmlIdentificationType.INFO
            navigator.navigateBack(type)
        })
        SecondaryButton(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 40.dp
            ),
            text = stringResource(dismissText),
            textColor = AlifTheme.colors.primary500
        ) {
            // Dismiss always answers with DEFAULT, which lets the caller tell a declined choice
            // apart from either kind of confirmation.
            navigator.navigateBack(BmlIdentificationType.DEFAULT)
        }
    }
}
