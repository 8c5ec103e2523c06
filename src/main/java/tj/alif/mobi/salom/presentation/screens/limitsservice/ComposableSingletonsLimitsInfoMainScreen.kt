/*
 * Holds ready-made composable lambdas for the limits info screen: a back-arrow icon, a header row
 * pairing a description with an arrow image, a grid-item text, and a column of document and info
 * blocks. The last lambda wraps the column lambda in a Surface, so the column lambda must be
 * initialized first.
 */
package tj.alif.mobi.salom.presentation.screens.limitsservice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

object ComposableSingletonsLimitsInfoMainScreen {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_white_24dp),
            contentDescription = null,
            tint = AlifTheme.colors.former
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The fixed 180dp width makes the text wrap and leaves horizontal room for the image.
            Text(
                text = stringResource(R.string.limits_service_info_screen_desc_first),
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 12.dp)
                    .width(180.dp),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.subtitle3
            )
            // Inside the Row, weight(1f) takes all remaining width, which pushes the image to the
            // end edge.
            Spacer(modifier = Modifier.weight(1f))
            // align(Bottom) overrides the Row's Top alignment for this child only, and FillHeight
            // scales the image by the height it receives.
            Image(
                painter = painterResource(R.drawable.ic_limits_info_up_arrow),
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .fillMaxHeight()
                    .padding(top = 5.dp),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
        }
    }

    /**
     * The LazyGridItemScope receiver means this lambda can only be used as a lazy grid item's
     * content.
     */
    internal val lambda3: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.limits_service_info_screen_desc_second),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These strings are passed literally rather than through stringResource, so they read
            // the same in every locale.
            LimitDocsItem("справка о заработной плате;")
            Spacer(Modifier.padding(top = 30.dp))
            LimitInfoBlock("Если сумма покупки больше вашего максимального лимита, можете получить накладную в магазине и подойти в наш ближайший офис для рассмотрения заявки.")
        }
    }

    /**
     * The object's properties initialize in declaration order, so lambda4 must stay above this
     * line to be set when captured.
     */
    internal val lambda5: @Composable () -> Unit = {
        Surface(content = lambda4)
    }
}
