/*
 * Draws one rounded row with the title at the start and the balance at the end. Both strings are
 * shown as given, in theme colors and type styles.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AttoBalanceItem(
    title: String = "",
    balance: String = ""
) {
    // Modifier order matters here. The first 16dp horizontal padding lies outside the clip and
    // background, so it acts as an outer margin. The later 12dp and 10dp padding applies inside
    // the filled rounded shape and spaces the texts from its edge.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(
                RoundedCornerShape(
                    12.dp
                )
            )
            .background(AlifTheme.colors.surface400)
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the default empty strings, both texts render blank while the row keeps its padding.
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )

        Text(
            text = balance,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
}
