/*
 * Renders one row of an open-account description list: an icon loaded by Glide from the item's
 * icon sits beside a column holding the item's title above its description, each styled with the
 * app theme's colors and typography.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.OpenAccountDescriptionData

/**
 * Takes one OpenAccountDescriptionData. Its title and description must be non-null, because the !!
 * casts below throw a NullPointerException during composition otherwise.
 */
@Composable
fun OpenAccountsDescriptionItem(item: OpenAccountDescriptionData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp,
                bottom = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
       // The 32dp box includes the 10dp top and end padding, so the image itself is drawn at 22 by
       // 22dp. Crop fills that area, and the loading drawable shows until Glide delivers the
       // image.
       GlideImage(
           imageModel = item.icon,
           modifier = Modifier
               .width(32.dp)
               .height(32.dp)
               .padding(top = 10.dp, end = 10.dp),
           contentScale = ContentScale.Crop,
           placeholder = painterResource(id = R.drawable.loading_img_24)
       )

        // Row measures the icon first, so fillMaxWidth here takes only the width left beside it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title!!,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
            // Padding on an otherwise empty Spacer leaves a 5dp vertical gap between the title and
            // the description.
            Spacer(
                modifier = Modifier.padding(top = 5.dp)
            )
            Text(
                text = item.description!!,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        }
    }
}
