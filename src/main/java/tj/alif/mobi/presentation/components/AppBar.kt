/*
 * Builds the limits screen's top bar on DefaultAppBar: a back arrow, a one-line title and an
 * optional tappable link text. It holds no state; callers set what is visible and handle both
 * clicks through the lambdas.
 */
package tj.alif.mobi.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.app_bar.DefaultAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.limits.R

/**
 * Passing any modifier replaces the default end padding of 16dp instead of adding to it.
 */
@Composable
fun LimitsAppBarView(
    modifier: Modifier = Modifier.padding(end = 16.dp),
    elevation: Dp = 4.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    title: String,
    backButtonAlpha: Float = 1f,
    isVisibleText: Boolean,
    onBackClick: () -> Unit,
    onTextClick: () -> Unit,
) {

    DefaultAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = elevation,
    ) {
        // Alpha only changes opacity, so at backButtonAlpha 0 the button is invisible yet still
        // takes taps and calls onBackClick.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.alpha(backButtonAlpha)
        ) {
            Icon(Icons.Filled.ArrowBack, "Arrow Back", tint = AlifTheme.colors.basic500)
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Zero width plus weight 1 makes the title take just the space left after the icon, spacer
        // and link, so long titles end in an ellipsis rather than pushing the link out.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .width(0.dp)
                .weight(1f, true),
            text = title,
            color = AlifTheme.colors.basic500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AlifTheme.typography.subtitle1
        )

        // When false, the weighted title widens to fill the freed space.
        if (isVisibleText){
            // Clickable comes before padding, so the 4dp padding is part of the tap area.
            Text(
                modifier = Modifier
                    .clickable(onClick = onTextClick)
                    .padding(4.dp),
                text = stringResource(R.string.limits_increase),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2,
            )
        }
    }
}
