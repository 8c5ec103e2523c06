/*
 * Builds the body of a confirmation dialog: an illustration, a centered title and two stacked
 * buttons inside a rounded surface card. The caller supplies the title text and both callbacks,
 * while the image falls back to a default drawable. The composable holds no state of its own, and
 * each button simply invokes the lambda passed for it.
 */
package tj.alif.mobi.core.ui.components.dialogs.uz

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The icon must be a drawable resource id because it is loaded through painterResource. Since icon
 * has a default but sits between required parameters, callers that skip it must pass onDismiss by
 * name, and onConfirm can be given as a trailing lambda.
 */
@Composable
fun MyIdDialogContent(
    title: String,
    @DrawableRes icon: Int = R.drawable.icon_myid,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The clip comes before the background so that the surface colour is drawn only inside the 8dp
    // rounded corners, and the padding comes after it so the padded area stays coloured.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AlifTheme.colors.surface500)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is forced to 256 by 125 dp whatever the drawable's own size is, and a null
        // contentDescription makes accessibility services skip it.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .width(256.dp)
                .height(125.dp),
        )

        Spacer(Modifier.size(24.dp))

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.size(24.dp))

        // The confirm button is placed above the dismiss button with 8dp between them, and both
        // labels come from string resources rather than parameters.
        DefaultButton(
            text = stringResource(id = R.string.iden_header),
            onClick = onConfirm
        )

        Spacer(Modifier.size(8.dp))

        DefaultButtonCancel(
            stringResource(id = R.string.online_chat_close_img), onClick = onDismiss
        )
    }
}
