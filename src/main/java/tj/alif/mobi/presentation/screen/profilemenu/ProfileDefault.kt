/*
 * Draws the header of the profile menu: an app bar, an avatar or initials, the full name, a
 * formatted phone number and an identification card. ProfileDefault reads only uiState.profileData
 * and composes nothing while it is null. Taps go back to the caller as ProfileMenuIntent values
 * through eventDispatcher. The card's texts and whether it can be tapped come from
 * getIdentificationData, keyed by the profile's limitsProfileId. Tapping an enabled card
 * dispatches OpenMyIdIdentification and then calls navigateOnlineIdentFragment.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.util.Locale
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileIdentificationData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent
import tj.alif.mobi.presentation.state.ProfileMenuUiState
import tj.alif.mobi.profile.R

/**
 * The default modifier makes the whole column clickable without a ripple and dispatches
 * OpenProfile. A caller that passes its own modifier replaces that click unless it adds one
 * itself. scrollState is only read, to decide whether the back button is visible.
 */
@Suppress("unused")
@Composable
fun ProfileDefault(
    uiState: ProfileMenuUiState,
    eventDispatcher: (ProfileMenuIntent) -> Unit,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { eventDispatcher(ProfileMenuIntent.OpenProfile) },
    scrollState: ScrollState,
    navigateOnlineIdentFragment: () -> Unit,
    onBackClick: () -> Unit = {},
) {
    // A null profile skips the whole layout, including the app bar, so the screen stays empty
    // until profile data arrives.
    uiState.profileData?.let { profile: ProfileData ->
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The back button is fully opaque only at scroll offset 0. Any scroll offset above
            // zero sets its alpha to 0.
            ProfileAppBarView(
                title = "",
                elevation = 0.dp,
                backgroundColor = AlifTheme.colors.backgroundHome,
                backButtonAlpha = if (scrollState.value == 0) 1F else 0F,
                onBackClick = onBackClick
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // A URL that is null or empty falls back to the initials circle below.
                if (profile.imageUrl.isNotNullOrEmpty()) {
                    // The request sends the profile's authToken in an Authorization header. It
                    // shows the loading placeholder until the image arrives, crossfades it in, and
                    // crops it into an 88dp circle.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .addHeader("Authorization", "${profile.authToken}")
                            .data(profile.imageUrl)
                            .crossfade(true)
                            .placeholder(R.drawable.loading_img_24)
                            .build(),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(88.dp)
                            .clip(CircleShape),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.Center
                    )
                } else {
                    // The fallback uses the same 88dp circle as the loaded image, filled with the
                    // icon colour.
                    Box(
                        modifier = Modifier
                            .size(88.dp)
                            .clip(CircleShape)
                            .background(AlifTheme.colors.icon),
                        contentAlignment = Alignment.Center
                    ) {
                        // Names are trimmed first, so names made only of whitespace count as
                        // empty.
                        val firstName = profile.firstName.trim()
                        val lastName = profile.lastName.trim()
                        // Initials appear only when both names are non-empty. For example, "anna "
                        // and "smith" give "AS". If either name is blank, the circle is left
                        // without text.
                        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                            // Locale.ROOT keeps uppercasing independent of the device locale,
                            // avoiding mappings such as the Turkish dotted i.
                            Text(
                                text = "${firstName.first()}${lastName.first()}"
                                    .uppercase(Locale.ROOT),
                                color = AlifTheme.colors.surface500,
                                textAlign = TextAlign.Center,
                                style = AlifTheme.typography.display3
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two names are always joined by one space. If one of them is blank, the text
                // has a leading or trailing space. Long names are cut to one line with an
                // ellipsis.
                val userName = "${profile.firstName.trim()} ${profile.lastName.trim()}"
                Text(
                    text = userName,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The phone is formatted by toPhoneNumber using the language code of the current
            // Compose locale.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 8.dp),
                text = profile.phone.toPhoneNumber(androidx.compose.ui.text.intl.Locale.current.language),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )

            Box(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A missing limitsProfileId is treated as code 1, so the card reads as identified
                // and cannot be tapped.
                val ident = getIdentificationData(profile.limitsProfileId ?: 1)
                // The row takes its click handler and enabled flag from ident. Only the fallback
                // branch of getIdentificationData enables it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(AlifTheme.colors.surface500)
                        .clickable(enabled = ident.clickable) {
                            // The intent is dispatched before navigation, so the view model sees
                            // the tap even though navigation is handled by the caller.
                            eventDispatcher(ProfileMenuIntent.OpenMyIdIdentification)
                            navigateOnlineIdentFragment()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A zero width with weight 2 gives the text column two thirds of the width
                    // left after the image is measured.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(2f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                            text = stringResource(id = ident.title),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )

                        Text(
                            modifier = Modifier.padding(
                                start = 16.dp, top = 4.dp, bottom = 20.dp
                            ),
                            text = stringResource(id = ident.description),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3,
                        )
                    }

                    // The aspect ratio comes from the drawable's intrinsic size, so the picture
                    // keeps its proportions while filling the row's height. With weight 1 and fill
                    // = false, it may take less than its third.
                    val picture = painterResource(id = R.drawable.identification_tj)
                    Image(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(1f, fill = false)
                            .aspectRatio(picture.intrinsicSize.width / picture.intrinsicSize.height)
                            .fillMaxHeight(),
                        painter = picture,
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}

/**
 * Maps an identification code to the title, description and clickability
 * of the identification card.
 *
 * @param identificationCode to make a choice between types of identification
 *
 * @return [ProfileIdentificationData] with all required attributes
 */
private fun getIdentificationData(identificationCode: Int): ProfileIdentificationData {
    // Codes map as follows: 1 means identified, 4 and 5 mean identified in an office, and 2 means
    // identified online. Every other value, such as 0, 3 or a negative number, falls to the
    // unidentified branch. That branch is the only one whose card is clickable and whose
    // description invites the user to identify now.
    return when (identificationCode) {
        // Code 1 is also what ProfileDefault passes when the profile has no limitsProfileId.
        1 -> {
            ProfileIdentificationData(
                description = R.string.menu_identified_desc,
                title = R.string.menu_identified,
                clickable = false
            )
        }

        // Codes 4 and 5 share the office title but reuse the generic identified description.
        4, 5 -> {
            ProfileIdentificationData(
                description = R.string.menu_identified_desc,
                title = R.string.menu_officeIdentifed,
                clickable = false
            )
        }

        // Online identification has its own title and description, and the card stays
        // non-clickable.
        2 -> {
            ProfileIdentificationData(
                description = R.string.menu_onlineIdentifed_desc,
                title = R.string.menu_onlineIdentifed,
                clickable = false
            )
        }

        else -> ProfileIdentificationData(
            description = R.string.identify_now,
            title = R.string.menu_unidentified,
            clickable = true
        )
    }
}
