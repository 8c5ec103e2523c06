/*
 * Draws a full-width column with a title in subtitle1 and basic500 colour, then a
 * ConfirmButtonModalCard labelled from R.string.choose_photo with a camera icon. Spacers of 24dp,
 * 16dp and 24dp set the gaps above the title, between title and button, and below the button.
 * onClick is passed unchanged as the button's clickHandler, so the caller decides what a tap does.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun ActiveItem(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the column always asks for the full
    // available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = title,
            style = AlifTheme.typography.subtitle1,
            color = AlifTheme.colors.basic500
        )
        Spacer(modifier = Modifier.size(16.dp))
        ConfirmButtonModalCard(
            text = stringResource(id = R.string.choose_photo),
            icon = R.drawable.ic_photo_camera,
            textStyle = AlifTheme.typography.body1,
            clickHandler = onClick
        )
        // The bottom gap matches the 24dp top gap, keeping the spacing even when items are
        // stacked.
        Spacer(modifier = Modifier.size(24.dp))
    }
}
