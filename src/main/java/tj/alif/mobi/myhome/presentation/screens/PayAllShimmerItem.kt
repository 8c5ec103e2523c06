/*
 * Draws one loading placeholder for a bill row. It is a full-width box, 72.dp high and inset 16.dp
 * on each side, with its corners rounded to 16.dp.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.skeleton

/** A bill's row while the bills load: a plain placeholder of a row's size. */
@Composable
fun PayAllShimmerItem() {
    // The clip comes before skeleton in the chain, so whatever skeleton draws stays inside the
    // rounded corners.
    Box(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(72.dp)
            .clip(RoundedCornerShape(16.dp))
            .skeleton(true)
    )
}
