/*
 * Draws the body of a success dialog: a full-width rounded card that stacks a tinted check mark in
 * a circular badge above a centered title. Only the title varies. Colors and typography come from
 * AlifTheme, so the look follows the active theme.
 */
package tj.alif.mobi.core.ui.components.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Renders only the card content, and the caller supplies the dialog window. title must be a valid
 * string resource id, or stringResource fails during composition.
 */
@Composable
fun AddFavoriteSuccessDialogContent(
    @StringRes title: Int
) {
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = shape,
        backgroundColor = AlifTheme.colors.surface500
    ) {

        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 70dp corner radius is more than half of the 72dp size, so Compose clamps the
            // corners and the badge is a full circle.
            Card(
                modifier = Modifier
                    .size(72.dp),
                shape = RoundedCornerShape(70.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp
            ) {
                // contentDescription is null, so accessibility services treat the check mark as
                // decorative and skip it.
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_check_new
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(16.dp),
                    colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
                )
            }
            // Padding on an empty Spacer gives it that height, which makes a 16dp gap between the
            // badge and the title.
            Spacer(modifier = Modifier.padding(top = 16.dp))
            Text(
                text = stringResource(title),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
                textAlign = TextAlign.Center
            )
            // Together with the column's 16dp bottom padding, this leaves 48dp below the title.
            Spacer(modifier = Modifier.padding(top = 32.dp))
        }
    }
}
