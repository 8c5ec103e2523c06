/*
 * Holds reusable composable content for the home screen. It has a tinted back-arrow icon and a
 * "more" image, which take no receiver and so fit plain composable slots. It also has a loading
 * placeholder for indexed lazy list slots and a 100 dp spacer for a single list slot.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.component.FavoriteLoadingItem

internal object `ComposableSingletons$MyHomeScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Arrow Back",
            tint = AlifTheme.colors.basic500
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_more_android),
            contentDescription = "moreIcon"
        )
    }

    /**
     * The index is not read, so every slot renders an identical placeholder.
     */
    internal val lambda_3: @Composable LazyItemScope.(Int) -> Unit = {
        FavoriteLoadingItem()
    }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(100.dp)
            )
        }
}
