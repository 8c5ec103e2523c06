/*
 * Shows a failed-upload entry: a title and a red error line on the left, a grey placeholder tile
 * with an info icon on the right, then a full-width button that calls the caller's onClick. By
 * default it shows the image-upload error text and a camera "choose photo" button, and callers can
 * pass other string and drawable resource IDs. The Row, spacers and button are emitted as siblings
 * with no wrapper, so the parent layout decides how they stack.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * errorMessage, iconButton and textButton are resource IDs, not text; they are resolved through
 * stringResource or passed on as a drawable.
 */
@Composable
fun ErrorItem(
    modifier: Modifier = Modifier,
    title: String,
    errorMessage: Int = R.string.nasiya_image_error_uploaded,
    iconButton: Int = R.drawable.ic_photo_camera,
    textButton: Int = R.string.choose_photo,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 2f here against 1f on the tile splits the width left after the 12dp spacer two to
        // one. For example, a 312dp row leaves 300dp, so the text gets 200dp and the tile 100dp.
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description because the error text beside it carries the
                // meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_info_last),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AlifTheme.colors.error,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(errorMessage),
                    modifier = Modifier.fillMaxWidth(),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.error,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // With aspectRatio 0.75 the height is the width divided by 0.75, so a 100dp-wide tile is
        // about 133dp tall. Clip comes before background, so the fill follows the rounded corners.
        Box(
            modifier = Modifier
                .aspectRatio(0.75f)
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dp))
                .weight(1f)
                .background(color = AlifTheme.colors.surface300),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_info_last),
                contentDescription = null,
                tint = AlifTheme.colors.basic200
            )
        }
    }
    Spacer(Modifier.height(16.dp))
    // Padding comes after height, so the 16dp side insets fall inside the fixed 44dp height.
    ConfirmButtonModalCard(
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        text = stringResource(textButton),
        icon = iconButton,
        textStyle = AlifTheme.typography.body1,
        clickHandler = onClick,
    )
    // Leaves 24dp of space below the button before whatever the parent places next.
    Spacer(Modifier.size(24.dp))
}
