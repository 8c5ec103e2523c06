/*
 * Holds the reusable composable content for the add-from-favorites home list. It has three
 * identical loading placeholders for indexed item slots, a divider, two section headings taken
 * from string resources, and a 72 dp spacer. Each lambda is created once and kept in this object,
 * so the same instance is reused wherever it is referenced. The receiver types match a lazy list's
 * two kinds of slot: indexed items, which take an Int, and single items, which take nothing.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.component.FavoriteLoadingItem

internal object `ComposableSingletons$AddFavotiteMyHomeScreenKt` {
    /**
     * The slot index is never read, so every slot shows the same placeholder row.
     */
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        FavoriteLoadingItem()
    }

    /**
     * Draws an 8 dp thick, full-width bar with 8 dp of padding above and below it, so the item
     * takes 24 dp of height in total (8 + 8 + 8).
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = AlifTheme.colors.surface400,
                thickness = 8.dp,
                startIndent = 0.dp
            )
        }

    internal val lambda_3: @Composable LazyItemScope.(Int) -> Unit = {
        FavoriteLoadingItem()
    }

    /**
     * Adds 16 dp of space before the favorites heading, and the heading's own 16 dp padding on
     * every side widens that gap further.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            val value = stringResource(R.string.my_home_add_from_favorites)
            Text(
                text = value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
        }

    internal val lambda_5: @Composable LazyItemScope.(Int) -> Unit = {
        FavoriteLoadingItem()
    }

    /**
     * Unlike the favorites heading, this heading fills the row's width and has no spacer before
     * it.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit =
        {
            val value = stringResource(R.string.home_all_payments)
            Text(
                text = value,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
        }

    internal val lambda_7: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(72.dp)
            )
        }
}
