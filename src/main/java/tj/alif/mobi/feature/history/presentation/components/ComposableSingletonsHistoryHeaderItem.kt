/*
 * Supplies three stateless composable lambdas for a search header: a back icon, a clear icon and a
 * search placeholder text. Each uses drawables or strings from the history module and colours from
 * the app theme. As object vals, each lambda is created once and shared, and they can be used in
 * any order.
 */
package tj.alif.mobi.feature.history.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

object ComposableSingletonsHistoryHeaderItem {

    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_search),
            contentDescription = null,
            tint = AlifTheme.colors.basic500
        )
    }

    /**
     * Tinted basic300 like the placeholder text, while the back icon uses basic500.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear_search),
            contentDescription = null,
            tint = AlifTheme.colors.basic300
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.action_search),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
    }
}
