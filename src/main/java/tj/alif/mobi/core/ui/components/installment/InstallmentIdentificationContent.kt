/*
 * Draws a centred identification prompt in one vertical column: an icon, a title, a description
 * and two buttons, with all text given as resource ids and resolved at composition. The isMyId
 * flag picks how the icon is framed and which identification type the confirm button reports. Both
 * buttons go through the single navigateBack callback, each passing an
 * InstallmentIdentificationType, and the caller decides what that type leads to.
 */
package tj.alif.mobi.core.ui.components.installment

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.SecondaryButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Holds no state of its own, so recomposing with the same arguments gives the same layout;
 * changing isMyId changes both the icon framing and the confirm result together.
 */
@Composable
fun InstallmentIdentificationContent(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes desc: Int,
    @StringRes confirmText: Int,
    @StringRes dismissText: Int,
    isMyId: Boolean,
    navigateBack: (InstallmentIdentificationType) -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(color = AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        // When isMyId is true the icon fills the width at its own aspect ratio, so the drawable's
        // proportions set the height of this block.
        if (isMyId) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(icon),
                contentDescription = "myIdIcon"
            )
        } else {
            // In the other case the icon is drawn at 32dp centred in a 64dp circle, which leaves a
            // 16dp ring of primary400 on every side.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(
                        color = AlifTheme.colors.primary400,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(icon),
                    contentDescription = "myIdIcon"
                )
            }
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            text = stringResource(title),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            text = stringResource(desc),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3,
        )

        DefaultButton(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            text = stringResource(confirmText)
        ) {
            // The confirm type follows isMyId alone: true sends MY_ID, false sends ONBOARDING.
            navigateBack(
                if (isMyId) {
                    InstallmentIdentificationType.MY_ID
                } else {
                    InstallmentIdentificationType.ONBOARDING
                }
            )
        }

        // The 40dp bottom padding is the column's only space below the last button, since the
        // column wraps its content.
        SecondaryButton(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 40.dp),
            text = stringResource(dismissText),
            textColor = AlifTheme.colors.primary500,
        ) {
            // Dismiss sends DEFAULT whatever isMyId is, so the caller can tell it apart from
            // either confirm result.
            navigateBack(
                InstallmentIdentificationType.DEFAULT
            )
        }
    }
}
