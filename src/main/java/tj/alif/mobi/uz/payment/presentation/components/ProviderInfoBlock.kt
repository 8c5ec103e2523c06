/*
 * Renders a rounded, note-coloured card that shows a provider's info text and, only when
 * isWarringProvider is true, a second line in the error colour. The info arrives as plain text,
 * but the error arrives as a string resource id that is resolved here with stringResource.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ProviderInfoBlock(
    info: String,
    isWarringProvider: Boolean,
    @StringRes errorMessage: Int
) {
    // Modifier order matters here. Padding comes before clip and background, so the 16dp margin
    // stays outside the coloured area, and clipping before background gives the background its
    // 12dp rounded corners.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.note),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column has no vertical padding, so this spacer and the one after the info text give
        // the card its 12dp top and bottom inset.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = info,
            style = AlifTheme.typography.body3,
            color = AlifTheme.colors.basic500
        )
        Spacer(modifier = Modifier.height(12.dp))
        // errorMessage is looked up only inside this branch, so the id is never resolved when the
        // flag is false. When it is true, the trailing 12dp spacer keeps the bottom inset equal to
        // the top.
        if (isWarringProvider){
            Text(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = stringResource(errorMessage),
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.error
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

    }
}
