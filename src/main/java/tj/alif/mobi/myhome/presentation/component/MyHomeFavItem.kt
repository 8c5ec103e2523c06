/*
 * Draws one saved favorite as a fixed 64dp row that scales to full width. From left to right it
 * shows a round add-or-remove button, an image or fallback icon, the title above the payee
 * account, and the balance. The button look and the fallback icon are picked from fields of the
 * FavoriteData. The caller's onClick is wired only to the small round button.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.core.ui.R as CoreR

@Composable
fun MyHomeFavItem(favoriteData: FavoriteData, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(AlifTheme.colors.background)
            .clickable(onClick = {}),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(16.dp))
        val iconRes = if ((favoriteData.categoryId ?: 0) > 0) R.drawable.ic_minus else R.drawable.ic_plus
        val tint =
            if ((favoriteData.categoryId ?: 0) > 0) AlifTheme.colors.error else AlifTheme.colors.primary500

        // RoundedCornerShape(50) means 50 percent corners, so the 24dp box becomes a circle. Clip
        // comes before background and clickable, so both the tint and the touch area follow the
        // circle.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(50))
                .background(tint)
                .clickable(onClick = onClick), contentAlignment = Alignment.Center
        ) {
            // The 12dp glyph sits centered in the 24dp circle and is recolored with the former
            // color so it shows against either tint.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "actionIcon",
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(
                    AlifTheme.colors.former
                )
            )
        }
        Spacer(Modifier.width(16.dp))

        // The fallback icon is used only when img is present and empty. A null img goes to the
        // else branch and is handed to the image request as is.
        if (favoriteData.img?.isEmpty() == true) {
            // Any operationType other than the two listed, including null, falls back to the
            // empty-image drawable.
            val iconResource = when (favoriteData.operationType) {
                "topup" -> CoreR.drawable.ic_e_wallets
                "transferToCard" -> CoreR.drawable.ic_cards_transfer
                else -> CoreR.drawable.ic_empty_image
            }
            Icon(
                painter = painterResource(iconResource),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = AlifTheme.colors.primary500
            )
        } else {
            // The image is circle-cropped and crossfaded so it matches the 48dp fallback icon in
            // size and shape.
            val request = ImageRequest.Builder(LocalContext.current)
                .transformations(
                    CircleCropTransformation()
                )
                .data(favoriteData.img)
                .crossfade(true)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(Modifier.width(10.dp))
        // This is the only weighted child in the Row, so it takes all width left after the fixed
        // spacers, the images and the wrapped balance text.
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = favoriteData.title,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500
            )
            Text(
                text = favoriteData.payeeAccount,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
        // A null balance is shown as empty text. The text still wraps to its content, so the
        // column keeps the rest of the width.
        Text(
            text = favoriteData.balance ?: "",
            modifier = Modifier.wrapContentWidth(),
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1
        )
        // This keeps a 12dp gap between the balance and the row's right edge.
        Spacer(Modifier.width(12.dp))
    }

}
