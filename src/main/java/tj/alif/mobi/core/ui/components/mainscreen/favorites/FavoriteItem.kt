/*
 * Draws one favorites tile as a fixed-size clickable card. The icon is either a bundled drawable
 * picked by operation type, when no image is given, or a remote image loaded with Coil and cropped
 * to a circle. A single-line title and a smaller subtitle sit below the icon. The caller supplies
 * the click action. The highlight flag only switches the background colour, and order is passed to
 * setTag on the inner column.
 */
package tj.alif.mobi.core.ui.components.mainscreen.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * imgUrl matters only when img is short enough to be treated as a relative path; otherwise it is
 * ignored.
 */
@Composable
fun FavoriteItem(
    imgUrl: String,
    img: String?,
    operationType: String,
    title: String,
    subtitle: String,
    order: String = "",
    highlighted: Boolean = true,
    onClick: () -> Unit,
) {
    // A fixed 136 by 104 dp size keeps every tile in the row the same size whatever the text
    // length.
    val newModifier = Modifier
        .height(136.dp)
        .width(104.dp)

    // Because highlighted defaults to true, callers get surface500 unless they pass false
    // explicitly.
    val backgroundColor = if(highlighted) AlifTheme.colors.surface500
    else AlifTheme.colors.surface400

    // Zero elevation keeps the card flat, so only the background colour marks the highlight state.
    Card(
        onClick = onClick,
        modifier = newModifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        content = {
            Column(
                Modifier
                    .padding(vertical = 16.dp, horizontal = 8.dp)
                    .setTag(order),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A null or empty img both fall back to a drawable; the check also smart-casts img
                // to non-null for the else branch.
                if (img.isNullOrEmpty()) {
                    // The string match is exact and case-sensitive, so "Topup" or any unknown type
                    // shows ic_empty_image.
                    val resContainer = if(operationType.equals("topup")){
                        R.drawable.ic_e_wallets
                    } else if(operationType.equals("transferToCard")){
                        R.drawable.ic_cards_transfer
                    } else {
                        R.drawable.ic_empty_image
                    }

                    Icon(
                        painter = painterResource(id = resContainer),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AlifTheme.colors.primary500,
                    )
                } else {
                    // Short values are relative paths and get the base URL prepended
                    val iconUrl = if (img.length <= 10) imgUrl + img else img
                    // For example, imgUrl "base/" with img "a.png" (5 characters) loads
                    // "base/a.png", while an 11-character img is used unchanged. That same string
                    // also serves as the disk cache key.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .transformations(CircleCropTransformation())
                            .data(iconUrl)
                            .diskCacheKey(iconUrl)
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The title is kept to one line and ellipsized so it fits the 104 dp width.
                Text(
                    text = title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The subtitle sets no maxLines, so long text can wrap within the fixed card
                // height.
                Text(
                    text = subtitle,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body4,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}
