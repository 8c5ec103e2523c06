/*
 * Holds two composable item lambdas for a card-selection list in a bottom sheet: a loading item
 * and a header item. Both are stored as LazyItemScope extensions, so a lazy list can pass them
 * straight to its item calls. They read colours and typography from AlifTheme and the title text
 * from the shared resources module.
 */
package tj.alif.mobi.uzatto.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.resources.R

/**
 * The lambdas are mutable internal vars rather than vals, so any code in this module can swap
 * them. Every list that uses them then renders the new content.
 */
internal object ComposableSingletons {
    /**
     * The loading item pads a 48 dp spinner with 45 dp spacers, giving about 138 dp of height. The
     * header puts a 36×5 dp rounded drag handle above a full-width title with 16 dp side padding.
     */
    object SelectCardListBottomSheetKt {
        // Loading item of the card list
        internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(45.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = AlifTheme.colors.primary500,
                strokeWidth = 3.dp
            )
            Spacer(modifier = Modifier.height(45.dp))
        }

        // Header item of the card list: drag handle and title
        internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .background(
                        AlifTheme.colors.surface300,
                        shape = CircleShape
                    )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.deposits_between_accounts_withdrawal_account),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
