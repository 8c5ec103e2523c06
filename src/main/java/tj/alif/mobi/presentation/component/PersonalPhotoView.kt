/*
 * Builds the profile header as a column. A circular 80.dp box stacks the initials under the photo,
 * and a text button sits below it. The box and the button both call the same openEditPhoto, so
 * either tap has the same effect.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

/**
 * Round profile photo over the initials, and a "choose photo" button. The photo is loaded with
 * status sent as the Authorization header; until it loads, or if it never does, the initials
 * show. Tapping the photo or the button calls openEditPhoto.
 */
@Composable
fun PersonalPhotoView(
    imageUrl: String?,
    dashboardUserName: String,
    openEditPhoto: () -> Unit,
    status: String,
) {
    // The column fills the width, centres its children horizontally and starts 24.dp below
    // whatever sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before background and clickable, so both the surface400 fill and the click
        // ripple are cut to the circle.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(AlifTheme.colors.surface400)
                .clickable(onClick = openEditPhoto),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first so it sits beneath the image; it stays visible wherever no photo has
            // been drawn.
            Text(
                text = dashboardUserName,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
            // Drawn over the initials at the same 80.dp size. CircleCropTransformation also makes
            // the bitmap itself round, and crossfade fades it in over the initials once it
            // arrives.
            AsyncImage(
                model = ImageRequest
                    .Builder(context = LocalContext.current)
                    .addHeader("Authorization", status)
                    .transformations(CircleCropTransformation())
                    .data(imageUrl)
                    .crossfade(true).build(),
                modifier = Modifier.size(80.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }
        // This button calls the same openEditPhoto as tapping the circle.
        TextButton(onClick = openEditPhoto) {
            Text(
                stringResource(R.string.choose_photo),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body3
            )
        }
    }
}
