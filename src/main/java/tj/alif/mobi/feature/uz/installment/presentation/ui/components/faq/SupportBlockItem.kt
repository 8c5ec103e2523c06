/*
 * The support row of the installment main screen is a rounded, tinted bar with the FAQ label on
 * the left and an arrow at the right end. A tap calls onClick, and the row keeps no state.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/** The main screen's support row: a tap opens the installment FAQ. */
@Composable
fun SupportBlockItem(onClick: () -> Unit) {
    // The modifier order matters here. The first padding is an outer margin, and clip comes before
    // background so the fill is rounded. clickable comes after clip so its ripple stays inside the
    // rounded shape, and the last padding insets the content.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.surface500)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the arrow leaves, which pushes the arrow to the
        // end and wraps a long label before it.
        Text(
            text = stringResource(R.string.nasia_faq),
            modifier = Modifier.weight(1f),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )
        // The arrow is decorative, so it has no description.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_primary),
            contentDescription = null,
            tint = AlifTheme.colors.primary500
        )
    }
}
