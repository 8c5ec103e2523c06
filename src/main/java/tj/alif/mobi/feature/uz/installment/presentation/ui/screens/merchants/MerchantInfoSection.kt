/*
 * Renders a merchant header row from the detail UI state. The left part shows the merchant name
 * and a comma-joined tag line, and the right part shows a rounded 130 dp logo loaded through Coil.
 * Every value is read from uiState.value during composition, so a new MerchantDetailUiState
 * recomposes the section. The function keeps no state of its own.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantDetailUiState

/**
 * Takes the State wrapper rather than the plain value and reads .value at each use, so the reads
 * happen inside this composition scope.
 */
@Composable
fun MerchantInfoSection(uiState: State<MerchantDetailUiState>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weights split the width left over after unweighted children, and since there are none
        // here, the text column gets 60% and the logo column 40%.
        Column(
            Modifier.weight(0.6f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null name still renders this Text, with empty content.
            Text(
                text = uiState.value.merchantData.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display3
            )
            Spacer(modifier = Modifier.height(4.dp))
            // joinToString uses ", " by default, so tags with bodies "Food", null and "Cafe" give
            // "Food, , Cafe". Null tags skip the Text, but an empty list still renders an empty
            // one.
            uiState.value.merchantData.tags?.joinToString { it.body ?: "" }?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }
        }

        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The box fixes the logo area at 130 dp with 12 dp rounded corners, and clip makes
            // both the cropped image and the fallback letter follow that shape.
            Box(
                modifier = Modifier
                    .size(130.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The request is rebuilt on each recomposition from the current logo. Loading
                // shows nothing, and a loaded image is cropped to fill the box.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiState.value.merchantData.logo)
                        .crossfade(true)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    loading = { },
                    // Falls back to the first letter of the merchant name when the logo fails to load
                    error = {
                        Text(
                            text = uiState.value.merchantData.name?.firstOrNull()?.toString() ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle1,
                            textAlign = TextAlign.Center
                        )
                    },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
