/*
 * Shows a stacked column of a remote image preview, a caption, an upload button and a hint line,
 * separated by fixed spacers. The caller passes the image location string and a click callback,
 * and the callback goes straight to the button. The component keeps no state of its own, so each
 * recomposition rebuilds the image request from the same string.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun FileActiveItem(
    modifier: Modifier = Modifier,
    image: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the 24dp height matters for spacing inside the column; the width it reserves does
        // not affect the layout.
        Spacer(modifier = Modifier.size(24.dp))

        // The image string serves as both the data and the disk cache key, so the same string
        // reuses the cached file; crossfade softens the switch once loading finishes, and no
        // loading or error slots are given.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context = LocalContext.current)
                .data(image)
                .diskCacheKey(image)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1.5f)
                .clip(shape = RoundedCornerShape(size = 8.dp))
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.example),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )

        Spacer(modifier = Modifier.height(24.dp))

        // onClick is forwarded unchanged as the button's handler, so this component does no file
        // picking itself.
        ConfirmButtonModalCard(
            clickHandler = onClick,
            text = stringResource(id = R.string.nasiya_upload),
            icon = R.drawable.ic_paperclip,
            textStyle = AlifTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(id = R.string.nasiya_upload_pdf_or_image),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3
        )
    }
}
