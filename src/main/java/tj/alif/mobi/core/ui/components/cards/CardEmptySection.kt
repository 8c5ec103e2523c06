/*
 * Draws a failure placeholder inside a parent column: a tinted icon in a grey circle, a title, an
 * explanation line and a refresh button that calls onClick. It is an extension on ColumnScope so
 * it can use weight modifiers, splitting the parent's leftover height among a top spacer, the
 * content column and a bottom spacer.
 */
package tj.alif.mobi.core.ui.components.cards

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.BtnOutlineIcon
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ColumnScope.CardEmptySection(
    onClick: () -> Unit,
    @StringRes title: Int = R.string.main_home_couldnot_load_cards,
    @StringRes text: Int = R.string.card_try_again_refresh
) {
    // Weights 0.5, 1 and 1 share leftover height 1:2:2, so with 500dp free the top spacer gets
    // 100dp, the content 200dp and the bottom 200dp, placing the block above the vertical middle.
    Spacer(modifier = Modifier.weight(0.5f))

    Column(
        modifier = Modifier
            .padding(horizontal = 20f.dp)
            .weight(1f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(72.dp)
                .background(AlifTheme.colors.surface500),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_load_failed),
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic200),
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(title),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(text),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(20f.dp))

        BtnOutlineIcon(
            modifier = Modifier
                .wrapContentWidth()
                .height(52.dp),
            text = stringResource(R.string.refresh),
            iconId = R.drawable.ic_refresh_history_detail,
            shape = RoundedCornerShape(16.dp),
            onClick = onClick,
        )
    }

    Spacer(modifier = Modifier.weight(1f))
}
