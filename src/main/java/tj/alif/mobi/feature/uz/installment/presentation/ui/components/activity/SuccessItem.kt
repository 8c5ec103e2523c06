/*
 * Renders one entry of an upload list: a title and a status line on the left, and a tappable photo
 * thumbnail on the right, with vertical padding above and below. A single FileStatus value drives
 * both the spinner-or-check icon and the status text. The thumbnail is fetched by Coil from the
 * image string, and taps on it go to the caller's onClick.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.FileStatus

/**
 * Holds no state of its own: the caller owns the upload status and recomposes with a new value to
 * switch from the loading view to the uploaded view.
 */
@Composable
fun SuccessItem(
    modifier: Modifier = Modifier,
    title: String,
    image: String,
    uploadStatus: FileStatus,
    onClick: () -> Unit,
    ) {
    // This Spacer and the one at the end are emitted as siblings of the Row in the caller's
    // layout, so the 20 dp gaps only stack vertically when the caller places this inside a Column.
    Spacer(modifier = Modifier.size(20.dp))
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 2.5 and 1 split the width left after the 12 dp gap by 2.5/3.5 and 1/3.5; for
        // example, 362 dp gives about 258.6 dp for text and 103.4 dp for the image.
        Column(
            modifier = Modifier.weight(2.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Every status other than LOADING falls through to the check icon, so all
                // non-loading values display as uploaded.
                if (uploadStatus == FileStatus.LOADING) {
                    // The 16 dp Box sets the spinner's size, while the check icon is 20 dp, so the
                    // row height can shift slightly when the status changes.
                    Box(
                        modifier = Modifier.size(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = AlifTheme.colors.primary500,
                            strokeWidth = 1.dp
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_card_mobi_check_success),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))

                // Uses the same LOADING test as the icon above; keep the two conditions in step if
                // more states are handled.
                Text(
                    text = stringResource(
                        id = if(uploadStatus == FileStatus.LOADING)
                            R.string.widget_loading
                        else
                            R.string.nasiya_image_successfully_uploaded
                    ),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body2,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // The image string serves as both the source and the disk cache key, so rows with the same
        // string reuse cached bytes. aspectRatio 0.75 makes the height equal to the width divided
        // by 0.75, so 103.4 dp wide gives about 137.9 dp tall. clickable comes after clip, so the
        // ripple stays inside the rounded corners.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .diskCacheKey(image)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(0.75f)
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop
        )
    }
    Spacer(modifier = Modifier.size(20.dp))
}
