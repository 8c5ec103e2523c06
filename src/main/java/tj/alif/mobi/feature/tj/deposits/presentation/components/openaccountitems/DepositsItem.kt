/*
 * Draws one deposit offer as a rounded card: a title row with a forward arrow, then one row per
 * condition showing a remote icon and its text. The conditions come from the item's description
 * entries, and each icon address is built by putting iconUrl in front of the entry's preview_icon.
 * The background colour depends on the item's application subtype. Tapping anywhere inside the
 * card passes the same ConditionsItem back through onClick.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.DepositCondition

@Composable
fun OpenDepositsItem(
    conditionsItem: ConditionsItem,
    iconUrl: String,
    onClick: (ConditionsItem) -> Unit,
) {
    // Maps first and filters second, so the icon check runs on the joined address (iconUrl plus
    // preview_icon), not on preview_icon by itself. Rows keep the order of the description list.
    val listOfConditions: List<DepositCondition> =
        conditionsItem.description.map {
            DepositCondition(it.preview, iconUrl + it.preview_icon)
        }.filter {
            // Entries whose text or joined icon address is null or empty are dropped, so no row is
            // drawn for them. This check is what the later condition!! relies on.
            !it.condition.isNullOrEmpty() && !it.icon.isNullOrEmpty()
        }

    // This is outer spacing around the card, so the card's background and clickable area sit 16dp
    // in from the sides and 10dp from neighbouring cards.
    val cardModifier =
        Modifier
            .padding(
                start = 16.dp,
                top = 10.dp,
                end = 16.dp,
                bottom = 10.dp
            )

    // The match is exact and case-sensitive on the subtype name. For example, "deposit" gives
    // special300, while "Deposit" or any other name gives special200.
    val cardColor = if (conditionsItem.application_subtype.name == "deposit") {
        AlifTheme.colors.special300
    } else {
        AlifTheme.colors.special200
    }

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = cardColor,
        elevation = 0.dp
    ) {
        // The clickable Box wraps all of the card's content, so a tap on the title, the arrow or
        // any condition row fires onClick with the whole item.
        Box(modifier = Modifier
            .clickable { onClick(conditionsItem) }, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null marketing_name shows as empty text, so the row keeps its height and
                    // the arrow stays in place.
                    Text(
                        text = conditionsItem.marketing_name ?: "",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title1,
                    )

                    // The weighted spacer takes all the width left over in the row, pushing the
                    // arrow icon to the far end.
                    Spacer(modifier = Modifier.weight(1f))

                    Icon(
                        painter = painterResource(id = R.drawable.ic_forward_icon_deposits),
                        contentDescription = "",
                        tint = AlifTheme.colors.basic500
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An empty condition list draws no rows, but the 20dp top padding of this
                    // column still shows.
                    listOfConditions.forEach { condition ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 6.dp, bottom = 6.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {

                            // Each icon is shown in a 20×20dp box and cropped to fill it. The
                            // loading drawable appears until Glide finishes.
                            GlideImage(
                                imageModel = condition.icon,
                                modifier = Modifier
                                    .width(20.dp)
                                    .height(20.dp),
                                contentScale = ContentScale.Crop,
                                placeholder = painterResource(id = R.drawable.loading_img_24)
                            )

                            // Padding on an empty Spacer only leaves a 4dp horizontal gap between
                            // the icon and the text.
                            Spacer(modifier = Modifier.padding(start = 4.dp))

                            Text(
                                text = condition.condition!!,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2,
                            )
                        }
                    }
                }
            }
        }
    }
}
