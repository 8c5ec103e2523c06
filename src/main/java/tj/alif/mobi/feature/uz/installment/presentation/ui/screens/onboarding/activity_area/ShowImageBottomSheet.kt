/*
 * Shows a titled, nearly full-height preview of a remote image, with one button to replace it and
 * one to close the sheet. The image grows to fill the space left between the title and the
 * buttons. Replacing first unwinds the back stack to the upload screen and then opens the file
 * picker. Closing pops only this sheet.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaFileUploadScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.FileSelectBottomSheetDestination

@Composable
fun ShowImageBottomSheet(
    title: String,
    image: String,
    navigator: DestinationsNavigator
) {
    // The height is 95 percent of the screen height in dp; for example, an 800 dp screen gives a
    // 760 dp sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height((LocalConfiguration.current.screenHeightDp * 0.95).dp)
            .background(AlifTheme.colors.surface500)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        Spacer(modifier = Modifier.size(20.dp))

        // weight(1f) gives the image whatever height the fixed spacers, title and buttons leave.
        // Crop fills that box and cuts off edges that don't match the image's aspect ratio.
        SubcomposeAsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .weight(1f),
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .diskCacheKey(image)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.size(12.dp))

        ConfirmButtonModalCard(
            icon = R.drawable.ic_refresh_cw,
            text = stringResource(R.string.nasia_replace_photo),
            backgroundColor = AlifTheme.colors.special450,
            textColor = AlifTheme.colors.primary500,
            clickHandler = {
                navigator.popBackStack(
                    route = ActivityAreaFileUploadScreenDestination,
                    inclusive = false
                )

                navigator.navigate(
                    FileSelectBottomSheetDestination(
                        allowPdf = false,
                    )
                )
            }
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Closing pops only the top entry and returns to whatever screen opened this sheet.
        DefaultButton(
            text = stringResource(R.string.close), onClick = {
                navigator.popBackStack()
            }
        )

        Spacer(modifier = Modifier.size(12.dp))
    }

}
