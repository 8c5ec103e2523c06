/*
 * Holds one stored composable lambda that shows the amount title for PayAllListItem, using body2
 * typography and the basic300 color.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

// Shared composable lambdas used by PayAllListItem.
object `ComposableSingletons$PayAllListItemKt` {
    /**
     * The receiver is AnimatedVisibilityScope, so the lambda must run inside such a scope, for
     * example as AnimatedVisibility content. The text fills the available width, inset 16 dp at
     * start and end.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.amount_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
        )
    }
}
