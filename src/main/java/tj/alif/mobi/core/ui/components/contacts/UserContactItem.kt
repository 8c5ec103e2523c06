/*
 * Draws contact-list rows with Jetpack Compose. UserContactHeader paints a full-width tinted band
 * holding a section title. UserContactItem paints one tappable contact row: a round 40dp avatar,
 * then the name and formatted phone, then an optional wallet badge pushed to the right edge. The
 * avatar shows the Glide-loaded thumbnail when one exists, otherwise the initials on the contact's
 * color. A tap hands the same ContactModelData the row was built from back to the caller through
 * itemClick.
 */
package tj.alif.mobi.core.ui.components.contacts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.clickableSingle
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.phoneNumberTransformation

@Composable
fun UserContactHeader(header: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface400),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, bottom = 5.dp),
            text = header,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
        )
    }
}

/**
 * The wallet badge shows only when the item is a wallet and the caller passes supportWallet =
 * true, since the default is false.
 */
@Composable
fun UserContactItem(
    itemClick: (ContactModelData) -> Unit,
    item: ContactModelData,
    supportWallet: Boolean = false,
) {
    val shape = RoundedCornerShape(70.dp)

    // Background and click handling are applied before the padding, so both cover the 16dp side
    // insets and the whole row width is tappable.
    val modifier = Modifier
        .fillMaxWidth()
        .background(AlifTheme.colors.background)
        .clickableSingle {
            itemClick.invoke(item)
        }
        .padding(start = 16.dp, end = 16.dp, bottom = 0.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row requires a non-null color; a null one throws a NullPointerException when the row
        // is composed.
        val color = item.color!!

        // The 70dp corner radius exceeds half of the 40dp side, so the corners clamp and the card
        // renders as a full circle.
        Card(
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clip(shape)
                .size(40.dp),
            shape = shape,
            backgroundColor = color,
            elevation = 0.dp,
        ) {
            val thumbUrl = item.thumbUrl

            // Both a null and an empty thumbUrl fall to the initials branch.
            when (thumbUrl.isNullOrEmpty()) {
                true -> {
                    // fillMaxHeight stretches the box to the card's 40dp, so the initials sit
                    // vertically centered in the circle.
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = item.initialName,
                            color = AlifTheme.colors.former,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.subtitle2,
                        )
                    }
                }

                else -> {
                    // ContentScale.Fit keeps the image's aspect ratio, so a non-square thumbnail
                    // leaves the contact color visible at its edges.
                    GlideImage(
                        imageModel = thumbUrl,
                        modifier = Modifier.size(40.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is the only branch, so a contact missing either its phone or its name gets an
            // empty text column.
            when {
                item.phone.isNotNullOrEmpty() && item.name.isNotNullOrEmpty() -> {
                    // The name is just the number: show the number only
                    if (item.phone!!.contains(item.name!!))
                        // The match is a plain substring test: with phone "12345" and name "345",
                        // only the formatted phone is shown.
                        Text(
                            text = phoneNumberTransformation(item.phone!!),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2,
                        )
                    else {
                        Text(
                            text = item.name,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2,
                        )
                        // The spacer has no size of its own; its 5dp top padding alone makes the
                        // gap between name and phone.
                        Spacer(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                        )
                        Text(
                            text = phoneNumberTransformation(item.phone),
                            color = AlifTheme.colors.basic200,
                            style = AlifTheme.typography.body2,
                        )
                    }
                }
            }
        }
        // The weighted spacer takes all remaining width, so the badge lands at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        if (item.isWallet && supportWallet)
            Image(
                painter = painterResource(id = R.drawable.ic_alif),
                modifier = Modifier.size(20.dp),
                contentDescription = "",
            )
    }
}
