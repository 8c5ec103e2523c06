/*
 * Stacks two pictures in a Box aligned to its bottom end: the network image first, then a small
 * badge drawn over it.
 */
package tj.alif.mobi.core.ui.components.autopayment_favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.ui.R

/**
 * The icon of a history or favorites row that is an autopayment: the provider's image, round,
 * with the autopayment badge over its bottom end corner.
 */
@Composable
fun AutopaymentItemIcon(modifier: Modifier, img: String) {
    // The caller's modifier sizes and places the Box. With no size in it, the Box wraps its
    // largest child, the 40 dp image.
    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
        // The 28 dp corners are more than half of the 40 dp side, so the clip is a full circle.
        // Crop fills it without empty bands. loading_img_24 shows while the image loads, and
        // history_default_payment shows if it fails.
        AsyncImage(
            model = img,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.loading_img_24),
            error = painterResource(id = R.drawable.history_default_payment),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(28.dp))
                .size(40.dp)
        )
        // Drawn after the image, the 16 dp badge lies on top, in the Box's bottom end corner.
        Image(
            painter = painterResource(id = R.drawable.history_autopayment),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
