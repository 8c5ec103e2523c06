/*
 * Builds one entry of the add-card sheet from an AddCardBottomSheetModel and holds no state of its
 * own. The caller passes onClick, so what a tap does is decided outside this composable. Widths,
 * gaps and corner radii are fixed in dp rather than taken from the theme, while colours and text
 * styles come from AlifTheme.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.domain.model.AddCardBottomSheetModel

/**
 * One choice of the add-card sheet: the model's image on the left, its title over its description
 * on the right. The whole row is tappable.
 */
@Composable
fun AddCardBottomSheetItem(
    model: AddCardBottomSheetModel,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the press ripple stays inside the 12 dp rounded corners.
    // The padding comes after clickable, so the vertical 12 dp padding is part of the area that
    // can be tapped.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // model.image is used as a drawable resource id, and the title also serves as the image's
        // content description.
        Image(
            painter = painterResource(id = model.image),
            contentDescription = model.title,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the 40 dp image and the 12 dp
        // spacer, so long texts stay within the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = model.title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = model.description,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
            )
        }
    }
}
