/*
 * Renders two banner cards from an AccountBannerData: a rounded card with optional title and
 * description text, and the item's image drawn over the card's bottom-right corner. Both functions
 * build the same Box, Card, Column and Image tree with the same paddings. They differ only in the
 * card background and text colors taken from AlifTheme. The caller's modifier is applied before
 * fillMaxWidth and the fixed 16dp outer padding.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.data.utils.AccountBannerData

/**
 * Banner drawn on the special450 background with basic500 text.
 */
@Composable
fun BankAccountBanner(item: AccountBannerData, modifier: Modifier) {
    val colors = AlifTheme.colors
    val typography = AlifTheme.typography
    // The Box takes the height of its tallest child. If the image is taller than the card,
    // BottomCenter keeps the card at the bottom, and the image rises above the card's top edge.
    Box(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.BottomCenter,
    )
    {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = colors.special450,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            )
            {
                // The text shows only when the title is non-null and non-empty, so the !! below
                // cannot fail. A title of spaces still renders.
                if (!item.title.isNullOrEmpty()) {
                    Text(
                        text = item.title!!,
                        color = colors.basic500,
                        style = typography.title1
                    )
                }
                // The spacer is always added, so the 4dp gap stays even when one or both texts are
                // skipped.
                Spacer(Modifier.padding(top = 4.dp))
                if (!item.description.isNullOrEmpty()) {
                    Text(
                        text = item.description!!,
                        color = colors.basic500,
                        style = typography.body2
                    )
                }
            }
        }
        // The image is declared after the Card, so it draws on top of it. Its own BottomEnd
        // alignment overrides the Box's BottomCenter. A null image makes the !! throw.
        Image(
            painter = painterResource(id = item.image!!),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 15.dp)
        )
    }

}

/**
 * Same layout as BankAccountBanner, but with a surface50 background and former text. A layout
 * change made in one function has to be copied to the other to keep the two banners alike.
 */
@Composable
fun DepositBanner(item: AccountBannerData, modifier: Modifier) {
    val colors = AlifTheme.colors
    val typography = AlifTheme.typography
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.BottomCenter,
    )
    {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = colors.surface50,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            )
            {
                // Like the title check above, this guard keeps the !! safe.
                if (!item.title.isNullOrEmpty()) {
                    Text(
                        text = item.title!!,
                        color = colors.former,
                        style = typography.title1
                    )
                }
                Spacer(Modifier.padding(top = 4.dp))
                if (!item.description.isNullOrEmpty()) {
                    Text(
                        text = item.description!!,
                        color = colors.former,
                        style = typography.body2
                    )
                }
            }
        }
        // As in BankAccountBanner, item.image must hold a resource id, or the !! throws.
        Image(
            painter = painterResource(id = item.image!!),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 15.dp)
        )
    }

}
