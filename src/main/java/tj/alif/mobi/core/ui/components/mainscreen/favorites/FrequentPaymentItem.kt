/*
 * Draws a fixed-size tappable card for a frequent payment: a stack of overlapping round provider
 * icons, then a centered title. Each icon is fetched from a URL in topPayments.img with authToken
 * sent as the Authorization header, and any tap on the card calls onClick.
 */
package tj.alif.mobi.core.ui.components.mainscreen.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import tj.alif.mobi.core.model.provider.ProviderIconsModel
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FrequentPaymentItem(
    topPayments: ProviderIconsModel,
    authToken: String,
    title: String,
    onClick: () -> Unit
) {
    val cornerRadius = 16.dp

    // The card is a fixed 136 by 104 dp with no elevation, so long titles and many icons must fit
    // inside it rather than grow it.
    Card(
        modifier = Modifier
            .height(136.dp)
            .width(104.dp)
            .setTag("FrequentPayment"),
        backgroundColor = AlifTheme.colors.primary400,
        shape = RoundedCornerShape(cornerRadius),
        elevation = 0.dp,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp, horizontal = 12.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Provider icons overlap, each shifted 20.dp to the right of the previous one
            Box(
                modifier = Modifier.wrapContentWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // Padding comes before size, so icon N takes 40 + 20 × N dp of width, and Box
                // draws later icons on top. Inside the card's 80 dp of width (104 minus 2 × 12
                // padding), three icons span exactly 0–80 dp, and a fourth would need 100 dp. An
                // empty list leaves the Box empty, but the spacer and title still render.
                topPayments.img.forEachIndexed { index, img ->
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .addHeader("Authorization", authToken)
                            .transformations(CircleCropTransformation())
                            .data(img)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = (20 * index).dp)
                            .border( 2.dp, AlifTheme.colors.special300, CircleShape)
                            .size(40.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // The icons keep a gap below them whatever their count, so the title's position
            // doesn't depend on the number of icons.
            Spacer(Modifier.height(20.dp))

            // Two lines with an ellipsis keep long titles inside the card's fixed height.
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}
