/*
 * Two composable lambdas kept as top-level values: one draws a centered, masked card-number
 * placeholder and the other draws a resource string as row content.
 */
package tj.alif.mobi.card.attachCard.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Takes no parameters, so it always draws the same four masked groups, 3dp below the top edge.
 */
internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "**** **** **** ****",
            modifier = Modifier
                .padding(top = 3.dp),
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title2
        )
    }

/**
 * The RowScope receiver means it can only be invoked from inside a Row-style scope, and the text
 * is resolved from resources during composition.
 */
internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.rating4),
        color = AlifTheme.colors.former,
        style = AlifTheme.typography.body1
    )
}
