/*
 * Draws a title between two 24dp spacers, like ActiveItem but with no button and no click
 * callback. The title uses the basic300 colour, where ActiveItem uses basic500.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun DefaultItem(
    modifier: Modifier = Modifier,
    title: String,
) {
    // Unlike ActiveItem, no fillMaxWidth is added here, so the width comes from the caller's
    // modifier or else from the title's content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = title,
            style = AlifTheme.typography.subtitle1,
            color = AlifTheme.colors.basic300
        )
        Spacer(modifier = Modifier.size(24.dp))
    }
}
