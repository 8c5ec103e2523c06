/*
 * Renders a tile for one native service, the same 110 by 136 dp size as the mini app tile, filled
 * with a linear gradient between the two colours in item.color, with a label and a picture. A tap
 * reports only item.type, so callers handle the tile by its ServiceNativeEnum value rather than by
 * the whole model.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.domain.enums.ServiceNativeEnum
import tj.alif.mobi.feature.tj.main.domain.model.ServiceNativeModel

/**
 * The opt-in is needed for the Material Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceNativeItem(item: ServiceNativeModel, onClick: (ServiceNativeEnum) -> Unit) {
    // Size and padding sit on the Card itself here, which still leaves 102 dp of drawn width and
    // matches MiniAppItem.
    Card(
        modifier = Modifier
            .size(width = 110.dp, height = 136.dp)
            .padding(start = 4.dp, end = 4.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.Transparent,
        onClick = { onClick(item.type) },
        elevation = 0.dp
    ) {
        // With no start or end offsets, the gradient runs from the top-left corner (color.first)
        // to the bottom-right corner (color.second) of the tile.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            item.color.first,
                            item.color.second
                        )
                    )
                )
        ) {
            // Long labels are cut to two lines and end in an ellipsis.
            Text(
                modifier = Modifier.padding(12.dp),
                text = item.text,
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // item.image goes to painterResource, so it must be a drawable resource id; because
            // the image is declared after the text, it is drawn over the label where they overlap.
            Image(
                modifier = Modifier.align(Alignment.BottomEnd),
                painter = painterResource(item.image),
                contentDescription = ""
            )
        }
    }
}
