/*
 * Draws one tappable list row for topping up the user's own wallet: a round primary-colored badge
 * with a white wallet icon, a caption over the formatted phone number, and a small logo pushed to
 * the far end. The click handler sits on the whole row, so a tap anywhere in it calls itemClick.
 */
package tj.alif.frequenttransfers.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import tj.alif.frequenttransfers.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.clickableSingle
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.phoneNumberTransformation

@Composable
fun OwnWalletItem(
    phoneNumber: String,
    itemClick: () -> Unit
){
    // One shape goes to both clip and the Card so the clipping and the card's outline match; a
    // 70dp radius is more than half of the 40dp size, so Compose clamps it and the badge draws as
    // a full circle.
    val shape = RoundedCornerShape(70.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle { itemClick.invoke() }
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Card(
            modifier = Modifier
                .padding(end = 8.dp, top = 8.dp, bottom = 8.dp)
                .clip(shape)
                .size(40.dp),
            shape = shape,
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.primary500,
        ) {
            Icon(
                modifier = Modifier
                    .padding(6.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_wallet_tab),
                contentDescription = null,
                tint = Color.White,
            )
        }

        Column(
            modifier = Modifier
                .padding(start = 5.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // With an empty phoneNumber the caption, gap and number are all skipped, so the column
            // is empty and the row shows only the badge and logo, though it stays clickable.
            if(phoneNumber.isNotNullOrEmpty()){
                Text(
                    text = stringResource(id = R.string.top_up_own_wallet),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2,
                )

                // Padding on an empty Spacer leaves a 5dp vertical gap between the two lines of
                // text.
                Spacer(modifier = Modifier.padding(top = 5.dp))

                // The number is passed through phoneNumberTransformation for display rather than
                // shown as given.
                Text(
                    text = phoneNumberTransformation(phoneNumber),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body2,
                )
            }
        }

        // The weighted spacer takes up all the leftover width, so the logo stays at the row's
        // trailing edge however long the texts are.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_alif),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp),
        )
    }
}
