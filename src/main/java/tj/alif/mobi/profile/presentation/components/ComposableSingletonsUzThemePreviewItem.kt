/*
 * Holds the Uzbek preview layout as a top-level composable lambda that can be reused wherever it
 * is passed as content. It matches the Tajik layout spacing for spacing and differs only in
 * calling MainBalanceItem and OptionsSection.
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

// Preview content of the Uzbek theme: balance, divider and options section
internal val uzThemePreviewItemLambda1: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MainBalanceItem()
        Divider(color = AlifTheme.colors.special400)
        // A 14dp gap separates the divider from the options, and a 16dp spacer closes the column
        // below them.
        Spacer(modifier = Modifier.height(14.dp))
        OptionsSection()
        Spacer(modifier = Modifier.height(16.dp))
    }
}
