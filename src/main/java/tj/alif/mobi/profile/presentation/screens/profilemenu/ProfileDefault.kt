/*
 * Renders the profile menu header from a ProfileMenuUiState: an app bar that depends on scroll
 * position, an avatar, the user's name and phone, and a card showing identification status.
 * ProfileDefault reads uiState.profileData once and draws everything from it, so nothing appears
 * until that data is non-null. getIdentificationData maps the numeric limitsProfileId to a
 * ProfileIdentificationData, which sets the card's text and whether it can be tapped. User actions
 * leave the composable only as ProfileMenuIntent values sent through eventDispatcher, or through
 * the navigation and back callbacks.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.model.common.ProfileIdentificationData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.screens.profile.ProfileAppBarView
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileMenuUiState

/**
 * The default modifier makes the whole column a click target with no ripple that sends
 * OpenProfile. A caller passing its own modifier replaces that behaviour unless it adds its own
 * click handling. The default can reference eventDispatcher because Kotlin lets a default value
 * use earlier parameters.
 */
@Composable
fun ProfileDefault(
    uiState: ProfileMenuUiState,
    eventDispatcher: (ProfileMenuIntent) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth()
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {
            eventDispatcher.invoke(ProfileMenuIntent.OpenProfile)
        }),
    scrollState: ScrollState,
    navigateOnlineIdentFragment: () -> Unit,
    onBackClick: () -> Unit = {},
) {
    // Context is read before the early return because ImageRequest.Builder below needs it.
    val context = LocalContext.current
    val uiProfileState = uiState.profileData
    // With no profile data the composable emits nothing at all, not even the app bar.
    uiProfileState ?: return


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // App bar is fully visible only while the content is scrolled to the top
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome,
            title = "",
            showBackButton = false,
            alpha = if (scrollState.value == 0) 1f else 0f,
            onBackButtonClick = onBackClick,
        )

        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A remote avatar is used when an image URL is present; otherwise the initials circle
            // below is drawn.
            if (uiProfileState.imageUrl.isNotNullOrEmpty()) {

                val imageRequest =
                    ImageRequest.Builder(context).apply {
                        // The auth token is sent as an Authorization header on the image request,
                        // and toString turns the token into the header text.
                        addHeader("Authorization", uiProfileState.authToken.toString())
                        data(uiProfileState.imageUrl)
                        crossfade(true)
                        // The default picture is shown while the image loads.
                        placeholder(R.drawable.profile_picture_default)
                    }.build()

                // The image is cropped into an 88 dp circle, the same size as the initials
                // fallback, so the layout does not shift between the two.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    modifier = Modifier.padding(top = 8.dp).size(88.dp).clip(CircleShape),
                )

            } else {
                Box(
                    modifier = Modifier.size(88.dp).clip(CircleShape)
                        .background(AlifTheme.colors.icon),
                    contentAlignment = Alignment.Center,
                ) {
                    // Trimming first means a name made only of spaces counts as empty.
                    val trimmedFirst = uiProfileState.firstName.trim()
                    val trimmedLast = uiProfileState.lastName.trim()

                    // Initials need both names. For " anna " and "smith" this yields "AS", while a
                    // missing name leaves the circle blank.
                    if (trimmedFirst.isNotEmpty() && trimmedLast.isNotEmpty()) {
                        val initials =
                            (trimmedFirst.first().toString() + trimmedLast.first()).uppercase()

                        Text(
                            text = initials,
                            textAlign = TextAlign.Center,
                            color = AlifTheme.colors.surface500,
                            style = AlifTheme.typography.display3,
                        )
                    }

                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A single line with ellipsis keeps long names from wrapping in the header.
            Text(
                text = "${uiProfileState.firstName.trim()} ${uiProfileState.lastName.trim()}",
                color = AlifTheme.colors.basic500,
                overflow = TextOverflow.Ellipsis,
                style = AlifTheme.typography.title1,
                maxLines = 1,
            )
        }

        // Phone formatting uses the current locale's language code.
        Text(
            text = uiProfileState.phone.toPhoneNumber(Locale.current.language),
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,

            )

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        ) {

            // A missing limits profile id is treated as 1, so the card shows the identified state
            // and cannot be tapped.
            val id = uiProfileState.limitsProfileId ?: 1
            val profileIdModel = getIdentificationData(id)
            // Clicking only works when the mapped status is clickable. It dispatches
            // OpenMyIdIdentification before calling the navigation callback.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = AlifTheme.colors.surface500,
                    )
                    .clickable(
                        enabled = profileIdModel.clickable,
                        onClick = {
                            eventDispatcher.invoke(
                                ProfileMenuIntent.OpenMyIdIdentification
                            )
                            navigateOnlineIdentFragment()
                        },
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {

                // Zero width with weight 2 gives the text column two thirds of the row width. The
                // image below has weight 1 without fill, so it takes at most the remaining third.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.width(0.dp).weight(2f),
                ) {
                    Text(
                        text = stringResource(profileIdModel.title),
                        modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                        style = AlifTheme.typography.body1,
                        color = AlifTheme.colors.basic500,
                    )

                    Text(
                        text = stringResource(profileIdModel.description),
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 20.dp),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic300
                    )
                }

                // Inside this block, this local modifier shadows the composable's modifier
                // parameter.
                val painter : Painter = painterResource(R.drawable.identification_tj)
                // The aspect ratio is the drawable's intrinsic width divided by its height, so the
                // image keeps its proportions while it is sized to the row's height.
                val modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f, fill = false)
                    .aspectRatio(painter.intrinsicSize.width/painter.intrinsicSize.height)
                    .fillMaxHeight()

                Image(
                    painter = painter,
                    modifier = modifier,
                    contentScale = ContentScale.FillHeight,
                    contentDescription = null
                )
            }
        }

    }
}

/**
 * Only the fallback branch is clickable. Ids 1, 2, 4 and 5 are identified states, and any other
 * id, for example 3 or 0, shows the unidentified prompt. Ids 4 and 5 share the office title and
 * reuse the description of id 1.
 */
private fun getIdentificationData(id: Int): ProfileIdentificationData =
    when (id) {
        1 -> ProfileIdentificationData(
            title = R.string.menu_identified,
            description = R.string.menu_identified_desc,
            clickable = false,
        )

        2 -> ProfileIdentificationData(
            title = R.string.menu_onlineIdentifed,
            description = R.string.menu_onlineIdentifed_desc,
            clickable = false,
        )

        4, 5 -> ProfileIdentificationData(
            title = R.string.menu_officeIdentifed,
            description = R.string.menu_identified_desc,
            clickable = false,
        )

        else -> ProfileIdentificationData(
            title = R.string.menu_unidentified,
            description = R.string.identify_now,
            clickable = true,
        )
    }
