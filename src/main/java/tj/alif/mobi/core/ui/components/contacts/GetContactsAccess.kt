/*
 * Renders a rounded card that asks the user to grant access to contacts: a title and explanation,
 * a thin divider, and a tappable "get permission" row. The composable keeps no state and requests
 * no permission itself. A tap anywhere on the bottom row only calls the caller's onClick, so the
 * caller decides what happens next.
 */
package tj.alif.mobi.core.ui.components.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun GetContactsAccess(
    onClick: () -> Unit,
) {
    // The same shape is passed to the Card and to clip, so the card's content stays inside the 12
    // dp rounded corners.
    val shape = RoundedCornerShape(12.dp)
    // Elevation 0 and no border leave the surface400 fill as the only thing that sets the card
    // apart.
    Card(
        shape = shape,
        modifier = Modifier.clip(shape = shape),
        elevation = 0.dp,
        border = null,
        backgroundColor = AlifTheme.colors.surface400,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 12 dp padding applies to the text block only, so the divider below still spans
            // the card's full width.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.give_access_to_contacts),
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.basic500,
                )
                // The top padding on an empty Spacer leaves an 8 dp gap between the title and the
                // explanation.
                Spacer(modifier = Modifier.padding(top = 8.dp))
                Text(
                    text = stringResource(id = R.string.contact_permission),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic500,
                )
            }
            // The 1 dp box filled with surface300 draws the line that separates the text from the
            // action row.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AlifTheme.colors.surface300)
            ) { }
            // clickable sits on a full-width row, so a tap anywhere across the bottom strip fires
            // onClick, not just a tap on the label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.get_permission),
                        style = AlifTheme.typography.body1,
                        color = AlifTheme.colors.primary500,
                    )
                    // The weighted spacer takes the width left over after the label and the icon,
                    // which pushes the arrow to the row's far end.
                    Spacer(
                        modifier = Modifier
                            .weight(weight = 1F)
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right_basic),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500,
                    )
                }
            }
        }
    }
}
