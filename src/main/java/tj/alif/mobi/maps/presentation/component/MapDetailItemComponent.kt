/*
 * Draws three pieces of a map detail panel in Compose: a header with a title, an optional
 * description and a close text; a label and value body block; and a status row. Each composable
 * lays out a full-width block with 16 dp horizontal padding, then emits a trailing spacer into the
 * caller's layout, so stacking them in a column leaves 16 dp gaps. All colours and text styles
 * come from AlifTheme tokens. The status row reads its fields from MapDetailStatus and turns a
 * metre distance into text through convertMetersToKilometers.
 */
package tj.alif.mobi.maps.presentation.component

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.abubakr.maps.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.utils.convertMetersToKilometers
import tj.alif.mobi.maps.presentation.viewModel.uistates.MapDetailStatus

/**
 * Shows a small muted title above a larger description. The description colour defaults to
 * basic500, and the caller can override it.
 */
@Composable
fun MapDetailItemBody(
    title: String= "GHbdnt", description: String= "adasjklda",
    descriptionColor: Color = AlifTheme.colors.basic500,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        Text(
            modifier = Modifier.padding(top = 2.dp, end = 12.dp),
            text = description,
            color = descriptionColor,
            style = AlifTheme.typography.body2
        )
    }
    // The spacer sits outside the Column, so the caller's layout places it; its 16 dp bottom
    // padding gives it height there.
    Spacer(modifier = Modifier.padding(bottom = 16.dp))
}

@Composable
fun MapDetailItemHeader(
    title: String,
    description: String,
    dismissListener: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // Weight 1 gives the text column all the width left after the close text, so a long title
        // wraps instead of pushing the close text off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Blank descriptions, including whitespace-only ones, are skipped so no empty line is
            // drawn, but the 2 dp spacer above still appears.
            if (!description.isBlank()) {
                Text(
                    modifier = Modifier.padding(end = 12.dp),
                    text = description,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            }
        }
        // The close text is the only clickable element in the header; it calls dismissListener,
        // which does nothing by default.
        Text(
            modifier = Modifier.clickable { dismissListener() },
            text = stringResource(id = R.string.online_chat_close_img),
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body2
        )
    }
    Spacer(modifier = Modifier.padding(bottom = 16.dp))
}

@Composable
fun MapDetailItemStatus(
    statusItem: MapDetailStatus,
) {
    // Absolute.SpaceBetween puts the badge at the left edge and the distance at the right whatever
    // the layout direction. When only one child is present, it sits at the left.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // The badge needs all three of message, colour and icon. If any of them is null, the whole
        // badge is dropped rather than drawn in part, and the !! below rely on this check.
        if (statusItem.message != null && statusItem.messageColor != null && statusItem.icon != null) {
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = statusItem.messageColor!!,
                elevation = 0.dp
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                ) {
                    Image(
                        modifier = Modifier.size(14.dp),
                        contentDescription = "",
                        painter = painterResource(statusItem.icon!!)
                    )

                    Spacer(modifier = Modifier.padding(start = 5.dp))

                    Text(

                        text = statusItem.message!!,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3,
                    )
                }
            }
        }
        // A null distance hides the distance part. A zero distance also hides it, because
        // return@Row leaves the row lambda early; the badge, emitted first, is still drawn in that
        // case.
        if (statusItem.distance != null) {
            if (statusItem.distance == 0) return@Row;
            // The text format of the distance is decided entirely by convertMetersToKilometers.
            val distance = convertMetersToKilometers(statusItem.distance!!)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    modifier = Modifier.size(14.dp),
                    contentDescription = "",
                    painter = painterResource(id = R.drawable.ic_map_current_location),
                )

                Spacer(modifier = Modifier.padding(start = 5.dp))

                Text(
                    text = distance,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
    // As in the other two pieces, this trailing spacer belongs to the caller's layout.
    Spacer(modifier = Modifier.padding(bottom = 16.dp))
}
