/*
 * Draws one 150 by 90 dp tile for a list of installment cards. If the card's type is "ADD", the
 * tile is a bordered, clickable card that logs an analytics event and then calls itemCardHandler.
 * Any other type shows a background image picked by type, with the holder's short name and the
 * tail of the card number drawn over it.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

@Composable
fun InstallmentCardItem(
    installmentCard: InstallmentCard,
    itemCardHandler: () -> Unit
) {

    // The Box stacks its children, so the image and the text column below it overlap and the text
    // is drawn on top.
    Box(
        Modifier
            .width(150.dp)
            .height(90.dp), contentAlignment = Alignment.TopStart
    ) {


        // The comparison is exact and case-sensitive, so only the string "ADD" produces the add
        // tile.
        if (installmentCard.type == "ADD") {
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AlifTheme.colors.background,
                border = BorderStroke(1.dp, AlifTheme.colors.primary400),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // The event is sent before itemCardHandler is invoked.
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.ADD_CARD_CLICK.value, "success")
                        itemCardHandler.invoke()
                    },
            ) { installmentCardItemAddCardLabel(currentComposer, 0) }

        } else {
            // "humo" has its own image, while "uzcard" and every other value fall back to the
            // uzcard image.
            val typeCard = when (installmentCard.type) {
                "uzcard" -> R.drawable.ic_uzcard_home
                "humo" -> R.drawable.ic_humouz_home
                else -> R.drawable.ic_uzcard_home
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(id = typeCard),
                    contentDescription = "card",
                    modifier = Modifier.fillMaxSize()
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Second word of the full name followed by the initial of the first word
                val temp = installmentCard.fullName?.split(" ")
                // Example: "Alpha Beta" splits into ["Alpha", "Beta"], so temp1 is "Beta", temp2
                // is "A" and temp3 is "Beta A". A one-word name gives " A", which trim turns into
                // "A", and a null name gives an empty label.
                val temp1 = temp?.getOrNull(1) ?: ""
                val temp2 = temp?.firstOrNull()?.take(1) ?: ""
                val temp3 = "$temp1 $temp2".trim()


                // The 50 dp top padding moves the name into the lower part of the 90 dp tile, and
                // maxLines keeps it to one line.
                Text(
                    text = temp3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 50.dp, end = 8.dp),
                    color = AlifTheme.colors.former,
                    maxLines = 1,
                    style = AlifTheme.typography.tiny2,
                )
                Text(
                    // Part of the card number after the mask character
                    text = installmentCard.cardNumber.toString().substringAfter("*"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 8.dp),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.tiny2,


                    )
            }


        }

    }
}
