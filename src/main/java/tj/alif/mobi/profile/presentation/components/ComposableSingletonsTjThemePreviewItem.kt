/*
 * Keeps two composable lambdas as top-level values, so the same instances are reused each time
 * they are passed as content. The first stacks the Tajik balance and options blocks in a
 * full-width column padded 12dp on both sides, and the second just draws TjThemePreviewItem.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

// Preview content of the Tajik theme: balance, divider and options section
internal val tjThemePreviewItemLambda1: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MainBalanceItemTj()
        // The divider takes its colour from the current AlifTheme, so it follows whichever palette
        // is active.
        Divider(color = AlifTheme.colors.special400)
        Spacer(modifier = Modifier.height(14.dp))
        OptionsSectionTj()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

internal val tjThemePreviewItemLambda2: @Composable () -> Unit = {
    TjThemePreviewItem()
}
